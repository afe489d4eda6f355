/*
 * Static wrappers over SharedPreferences: typed save and get pairs on the default file, plus a
 * string read and a boolean write on a caller-named file.
 */
package com.base.mclibrary.utils.currency;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One fixed default file, so values saved with the Application context are read back with an
 * Activity context; the custom methods take the file name.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    /**
     * Preferences are keyed by file name for the whole app, so any Context reaches the same data;
     * MODE_PRIVATE keeps it to this app.
     */
    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // it sees the new value.
        sp(context, FILE_NAME).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context, FILE_NAME).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context, FILE_NAME).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context, FILE_NAME).getInt(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context, FILE_NAME).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context, FILE_NAME).getBoolean(key, defValue);
    }

    /**
     * Returns null when the key is missing; a key stored with another type makes getString throw
     * ClassCastException.
     */
    public static String getCustomString(Context context, String file, String key) {
        return sp(context, file).getString(key, null);
    }

    public static void saveCustomBoolean(Context context, String file, String key, boolean value) {
        sp(context, file).edit().putBoolean(key, value).apply();
    }
}
