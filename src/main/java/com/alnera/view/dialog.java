/*
 * Builds a dialog from a layout with no title, a transparent window background, and no cancel on
 * outside touches. The size and offset are optional, and the dialog is shown and returned to the
 * caller so it can dismiss it later.
 */
package com.alnera.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

public class dialog {
    public static Dialog showBottomDialog(final Context context,
                                          int layoutResID, final int width, final int height, final int directionx, final int directiony) {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layoutResID);

        // set properties
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // -1 keeps the default, which is also the value of MATCH_PARENT. Height is applied only
        // when width is set, so width -1 with height 300 leaves both unchanged.
        if (width != -1) {
            layoutParams.width = width; // set layout width here
            if (height != -1) {
                layoutParams.height = height; // set layout height here
            }
        }
        // The y offset likewise applies only when x is given; x -1 with y 50 moves nothing.
        if (directionx != -1) {
            layoutParams.x = directionx; // < 0 Move Left | >0 Move Right
            if (directiony != -1) {
                layoutParams.y = directiony;// <0 Move Up | >0 Move Down
            }
        }
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }
}
