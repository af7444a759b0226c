package com.alnera.fragment;

/**
 * Movies tab: the "movie" channels as a poster list (imageAdapter page 3).
 */
public class live_movies extends live_sports {

    public live_movies() {
        page = 3;
    }
}
