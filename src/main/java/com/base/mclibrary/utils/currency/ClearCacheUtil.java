/*
 * Turns a byte count into a short, readable size string.
 */
package com.base.mclibrary.utils.currency;

import java.util.Locale;

public class ClearCacheUtil {

    /**
     * 字节数格式化为 B / KB / MB / GB
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until below it or at GB: 1536 becomes 1.5 in KB, printed with two
        // decimals, while 500 stays "500B".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), unit == 0 ? "%.0f%s" : "%.2f%s", size, units[unit]);
    }
}
