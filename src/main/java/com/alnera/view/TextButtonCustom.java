/*
 * A Button that gets white bold text when inflated with attributes; the context-only constructor
 * keeps the theme defaults. setCustomFont swaps in a typeface loaded from an asset path and
 * reports whether loading worked.
 */
package com.alnera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

@SuppressLint("AppCompatCustomView")
public class TextButtonCustom extends Button {

    private static final String TAG = "TextView";

    public TextButtonCustom(Context context) {
        super(context);
    }

    public TextButtonCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTextColor(Color.parseColor("#FFFFFF"));
        this.setTypeface(null, Typeface.BOLD);

    }

    public TextButtonCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTextColor(Color.parseColor("#FFFFFF"));
        this.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Returns false and logs if the asset cannot be loaded, keeping the current typeface. On
     * success, NORMAL style replaces the bold style set by the constructors.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
            setTypeface(tf, Typeface.NORMAL);
        } catch (Exception e) {
            Log.e(TAG, "Could not get typeface: " + e.getMessage());
            return false;
        }

        return true;
    }
}
