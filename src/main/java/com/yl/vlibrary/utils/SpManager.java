/*
 * Opens a named private SharedPreferences file; startWrite returns an editor whose changes are
 * stored only when the caller commits or applies it.
 */
package com.yl.vlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpManager {

    public static SharedPreferences startRead(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor startWrite(Context context, String spName) {
        return startRead(context, spName).edit();
    }
}
