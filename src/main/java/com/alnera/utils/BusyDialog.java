/*
 * Builds a full-screen translucent Dialog from the busylayout view, with an optional message shown
 * in white or in a caller-given color. Callers construct it, call show(), and later dismis().
 * Whether back-press cancels it is fixed at construction.
 */
package com.alnera.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.TextView;

import com.cynonex.live_cricket.R;

public class BusyDialog {

    private final Dialog dialog;
    private TextView busyText;

    public BusyDialog(Context ctx, boolean cancancel, String text) {
        dialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.busylayout);
        dialog.setCancelable(cancancel);
        busyText = dialog.findViewById(R.id.busytextview);
        // Concatenating with "" turns a null text into the literal "null" instead of throwing.
        busyText.setText("" + text);
        busyText.setTextColor(Color.WHITE);
    }

    public BusyDialog(Context ctx, boolean cancancel, String text, int color) {
        dialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.busylayout);
        dialog.setCancelable(cancancel);
        busyText = dialog.findViewById(R.id.busytextview);
        busyText.setText("" + text);
        busyText.setTextColor(color);
    }

    /**
     * This constructor never looks up busyText, so the field stays null and the layout's text view
     * is left as inflated.
     */
    public BusyDialog(Context ctx, boolean cancancel) {
        dialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.busylayout);
        dialog.setCancelable(cancancel);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Closes the dialog built in the constructor.
     */
    public void dismis() {
        if (dialog != null)
            dialog.dismiss();
    }
}
