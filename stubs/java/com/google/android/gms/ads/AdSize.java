// Stand-in for AdMob's AdSize (com.google.android.gms.ads): only the size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
