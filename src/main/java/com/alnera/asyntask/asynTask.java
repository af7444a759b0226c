/*
 * Performs one GET per execute call on a background thread and returns the body as text.
 * doInBackground uses only the first URL, trimmed, and allows 30 seconds each for connecting and
 * reading. Any status other than 200, and any exception, yields null. The whole body is read into
 * memory and decoded as UTF-8, and onPostExecute hands the result, null or not, to the delegate.
 */
package com.alnera.asyntask;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with an HTTP GET off the main thread and hands the body, or null when the fetch
 * fails, to the AsyncResponse on the main thread.
 */
public class asynTask extends AsyncTask<String, Void, String> {

    private final AsyncResponse delegate;

    public asynTask(AsyncResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0].trim()).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return null;
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                // The loop reads up to 8 KB at a time until read returns -1. Only the n bytes
                // actually read are written, since the last chunk is usually shorter than the
                // buffer.
                while ((n = in.read(buffer)) != -1)
                    body.write(buffer, 0, n);
                return body.toString("UTF-8");
            } finally {
                // This runs on every path out of the inner try, including the early null return
                // for a non-200 status, so the connection is always released.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        delegate.processFinish(result);
    }
}
