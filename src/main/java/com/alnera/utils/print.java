/*
 * Writes messages to the error log; prefixing "" makes a null head or message print as "null".
 */
package com.alnera.utils;

import android.util.Log;

public class print {
    public static void message(String msg) {
        Log.e("Message is:", "" + msg);
    }
    public static void message(String head,String msg) {
        Log.e(""+head, "" + msg);
    }
}
