/*
 * Builds and immediately shows alert dialogs that have a single "OK" button. One variant only
 * dismisses itself, and the other cannot be cancelled and finishes a given activity when OK is
 * pressed.
 */
package com.alnera.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Alerts with a single OK button.
 */
public class AlertMessage {

    /**
     * The null click listener means OK does nothing but dismiss the dialog.
     */
    public static void showMessage(Context context, String title, String msg) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton("OK", null).show();
    }

    /**
     * Like showMessage, and OK finishes the activity.
     */
    public static void showMessage_closeActivity(Context context, final Activity activity, String title, String msg) {
        // setCancelable(false) keeps back presses and outside taps from dismissing the dialog, so
        // the user leaves it through OK, which finishes the activity.
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).show();
    }
}
