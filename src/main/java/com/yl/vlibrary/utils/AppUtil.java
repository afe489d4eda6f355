/*
 * Package-info helpers plus a blocking exit dialog. getPackageInfo looks up the app's own package
 * and returns null on NameNotFoundException; the version getters turn that null into "" and 0.
 * securitySD shows a non-cancelable alert whose button closes every activity in the task and ends
 * the process.
 */
package com.yl.vlibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AppUtil {

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Reads the int versionCode field of PackageInfo.
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 停用提示：不可取消，确定后退出应用；可在任意线程调用
     */
    public static void securitySD(Activity activity, String title, String msg, String button) {
        // Posting to the main looper lets callers on any thread build and show the dialog safely
        // on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked when the post runs, since the activity may have finished after the call was
            // made.
            if (activity == null || activity.isFinishing()) return;
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton(button, (dialog, which) -> {
                        // finishAffinity closes the activities below this one in the task;
                        // System.exit then ends the process.
                        activity.finishAffinity();
                        System.exit(0);
                    })
                    .show();
        });
    }
}
