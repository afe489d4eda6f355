/*
 * Gives the current time in milliseconds and formats a millisecond timestamp as year-month-day
 * hour:minute in the default locale and time zone.
 */
package com.base.mclibrary.utils.currency;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static String getTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
