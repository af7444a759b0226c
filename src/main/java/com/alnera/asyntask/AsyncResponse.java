package com.alnera.asyntask;

/**
 * Receives the body of a finished fetch, or null when it failed, on the main thread.
 */
public interface AsyncResponse {
    void processFinish(String output);
}
