/*
 * Wraps the runtime permission flow for one activity: if every permission is already granted the
 * callback runs at once, otherwise the request goes out with REQUEST_CODE and a one-shot wrapper
 * waits in requestCallback for the result handler to fire it.
 */
package com.base.mclibrary.utils.function;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.base.mclibrary.dialog.PromptThemeDialog;

/**
 * Asks for runtime permissions through the activity. The activity's (or fragment's)
 * onRequestPermissionsResult reports the answer to requestCallback, which answers once.
 */
public class RuntimePermissionsManager {
    public static final int REQUEST_CODE = 0x120;

    /**
     * Public so the result handler can reach it; null while no request is pending.
     */
    public RequestCallback requestCallback;
    private final Activity activity;

    public RuntimePermissionsManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * True only when every permission is granted; an empty array gives true.
     */
    public boolean checkPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void workwithPermission(String[] permissions, final RequestCallback callback) {
        if (checkPermission(permissions)) {
            callback.requestSuccess();
            return;
        }
        // Each wrapper clears the field before passing the answer on, so a repeated result cannot
        // fire the caller twice, and a new request started from the callback keeps its own
        // wrapper.
        requestCallback = new RequestCallback() {
            @Override
            public void requestSuccess() {
                requestCallback = null;
                callback.requestSuccess();
            }

            @Override
            public void requestFailed() {
                requestCallback = null;
                callback.requestFailed();
            }
        };
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * 权限被拒后提示去设置页开启
     */
    public void showDialog() {
        new PromptThemeDialog(activity, "缺少必要的权限，是否前往设置开启？", new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                // Opens this app's system settings page, where the user can grant what was denied.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }

            @Override
            public void onClose() {
            }
        }).show();
    }

    public interface RequestCallback {
        void requestSuccess();

        void requestFailed();
    }
}
