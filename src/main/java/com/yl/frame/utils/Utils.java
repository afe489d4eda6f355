/*
 * Groups helpers for closing streams quietly, checking the network, converting dp to pixels,
 * ordering PointF values and mapping a filter id to an asset icon URL and a display name. The
 * class has no fields, so no state carries over between calls.
 */
package com.yl.frame.utils;

import android.content.Context;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import java.io.Closeable;
import java.io.IOException;
import java.util.Comparator;

public class Utils {

    // 关闭流
    public static void close(Closeable closeable) {
        // A null argument is ignored, and an IOException from close is only printed, so callers
        // never see a failure.
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    //判断网络情况
    public boolean isNetworkConnected(Context context) {
        // Unlike the other helpers this one needs an instance. It returns false for a null context
        // or when there is no active network; otherwise it reports whether the active network is
        // available.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static int dp2px(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The product is truncated, not rounded: density 2.75 and 10 dp give 27.5, which is
        // returned as 27.
        return (int) (displayMetrics.density * dp);
    }


    /**
     * Orders points by y, ascending.
     */
    public static class PointYComparator implements Comparator<PointF> {
        @Override
        public int compare(PointF first, PointF second) {
            // Float.compare places NaN after every other value and -0.0 before 0.0, so the
            // ordering stays total when sorting.
            return Float.compare(first.y, second.y);
        }
    }

    /**
     * Orders points by x, ascending.
     */
    public static class PointXComparator implements Comparator<PointF> {
        @Override
        public int compare(PointF first, PointF second) {
            return Float.compare(first.x, second.x);
        }
    }

    public static String getFilterIcon(String id) {
        return "file:///android_asset/" + "capturefx/" + id + ".jpg";
    }

    public static String getFilterName(String id) {
        // Matching uses equals, so it is exact and case-sensitive, and id must not be null. An id
        // that matches none of the fixed values falls through to the default name.
        if (id.equals("1CEE3777-A813-4378-AD52-7B264BD0CC4D")) {
            return "波浪";
        } else if (id.equals("8E678DEA-1792-47E6-9705-B125D72AADD2")) {
            return "复古";
        } else if (id.equals("09E11DD3-C6F5-4CC2-B71B-59314AB1920A")) {
            return "挪威";
        } else if (id.equals("587A6214-89A6-49AC-99F0-2C3E47FF30A8")) {
            return "青涩";
        } else if (id.equals("DA06CB37-BD38-454A-B868-34B8ABC4BECC")) {
            return "过往";
        } else if (id.equals("DB444A3D-647C-4C0A-BED3-7EBF97801F98")) {
            return "清新";
        } else if (id.equals("7E803D6E-82B4-4ED0-8D1A-8EBBE5C2091F")) {
            return "元气";
        } else if (id.equals("099C7093-D76C-4CF4-85D2-CB67C7E6E5ED")) {
            return "LOMO";
        } else if (id.equals("12BB667E-32CC-4511-BB3E-07BE054A2896")) {
            return "阳光";
        } else if (id.equals("6BDB176F-D105-49A7-98D2-3A0D98103F2C")) {
            return "巴黎";
        } else if (id.equals("F62386FF-DF8A-4348-BA22-09DD145A0F13")) {
            return "海岛";
        } else if (id.equals("9731214D-DEF4-4BCE-BED6-88C82F5050B7")) {
            return "光斑";
        } else if (id.equals("F0BC6FFE-DF82-460D-8DD2-B28DE56E1894")) {
            return "夏天";
        } else if (id.equals("A53F325D-2A6A-49A5-B9E9-6118FB5F6CFE")) {
            return "电视";
        } else if (id.equals("C6273A8F-C899-4765-8BFC-E683EE37AA84")) {
            return "灵魂";
        } else if (id.equals("E25437B0-80F8-4515-91E0-1AB7D087D438")) {
            return "金属";
        } else if (id.equals("9578CB8F-C9BF-4EDD-8C66-5E2C21666614")) {
            return "调皮";
        } else if (id.equals("7E7A6727-24EA-4351-B2B2-54CEC8D8B641")) {
            return "樱花";
        } else if (id.equals("1AACCE79-7EAB-4B2E-AE9B-E53A02AFC055")) {
            return "花瓣";
        }
        // Returned for any id not listed above, including an empty string.
        return "原画";
    }
}
