/*
 * Logs to the fixed tag "LogK" at error or info level; String.valueOf turns a null message into
 * the text "null".
 */
package com.yl.vlibrary.utils;

import android.util.Log;

public class LogK {
    private static final String TAG = "LogK";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
