// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (com.google.android.youtube.player).
// The stand-in player never fails to initialize, so no result is ever made.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public abstract class YouTubeInitializationResult {

    public abstract boolean isUserRecoverableError();

    public abstract Dialog getErrorDialog(Activity activity, int requestCode);
}
