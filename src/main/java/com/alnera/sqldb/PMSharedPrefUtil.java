package com.alnera.sqldb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class PMSharedPrefUtil {

    private static final String PREFS = "PMSharedPref";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setSetting(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setSetting(Context context, String key, boolean value) {
        prefs(context).edit().putString(key, String.valueOf(value)).apply();
    }

    /**
     * The stored text, or "" when nothing is stored under key.
     */
    public static String getSetting(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
