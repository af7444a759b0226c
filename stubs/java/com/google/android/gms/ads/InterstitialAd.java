// Stand-in for AdMob's InterstitialAd (com.google.android.gms.ads). No ad service is reached, so an ad
// never fills by itself: isLoaded() is false until a test's own call to setLoadedForTest marks it loaded.
// show() shows nothing; the user closing the ad is played by calling the listener's onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private int requests;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        requests++;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    /** Tests only: plays the ad service filling the ad. */
    public void setLoadedForTest(boolean loaded) {
        this.loaded = loaded;
    }

    /** Tests only: how many ads were requested. */
    public int getRequestCountForTest() {
        return requests;
    }
}
