package com.base.mclibrary.utils.currency;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import java.util.List;

/**
 * Stateless helpers for text fields, the device id, screen size, dp conversion, the app version
 * and list emptiness.
 */
public class Utils {

    /**
     * 输入框内容(去掉首尾空格)
     */
    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 设备标识(IMEI 已不可读，用 ANDROID_ID)
     */
    public static String getIMEI(Activity activity) {
        // ANDROID_ID varies with signing key, user and factory reset, so it is not a hardware
        // identifier.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getDisplayWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2Px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5
        // is 5.0, giving 5 rather than a truncated 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }
}
