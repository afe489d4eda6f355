/*
 * Checks and requests Android runtime permissions, with extra handling for external storage on
 * Android 11 and above, where all-files management access is needed besides
 * READ/WRITE_EXTERNAL_STORAGE. The checkPermission variants return true only when nothing is
 * missing. Otherwise they start a request or show an AlertDialog and return false, so the caller
 * learns the outcome later through onRequestPermissionsResult or onActivityResult with the request
 * code. justCheckPermission and the checkPermissionEleven methods only inspect state. The location
 * helpers read LocationManager provider state and can send the user to location settings.
 */
package com.yl.vlibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

/**
 * 动态权限帮助类
 */
public class PermissionHelp {
    /**
     * The default set requested by checkPermission(Activity) and checked by isPermissionGranted.
     */
    private static final String[] permission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code used only by checkPermission(Activity); it is what arrives in
     * onRequestPermissionsResult for that request.
     */
    public static final int REQUEST_CODE = 5;

    public static boolean isPermissionGranted(Activity activity) {
        // Before Android 6.0, permissions are granted at install time, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i <permission.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, permission[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

            return true;
        }
        return true;
    }
    public static boolean checkPermissionEleven(String[] request_permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {//Android 11判断是否有申请所有文件的管理权限
                // Matches against the joined text from Arrays.toString, so the result is true when
                // any element contains the WRITE permission name, and READ alone gives false,
                // unlike the single-string overload. Example: {READ, WRITE} on Android 11 without
                // all-files access gives true. With that access held, or below Android 11, the
                // result is false.
                if (Arrays.toString(request_permission).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    public static boolean checkPermissionEleven(String request_permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {//Android 11判断是否有申请所有文件的管理权限
                // true means this storage permission still needs all-files access on this device.
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(request_permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(request_permission)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }
    public static boolean checkPermission(Activity activity) {
        if (isPermissionGranted(activity)) {
            return true;
        } else {
            // The request is asynchronous: the answer arrives in the activity's
            // onRequestPermissionsResult with REQUEST_CODE 5, after this method has already
            // returned false.
            ActivityCompat.requestPermissions(activity, permission, REQUEST_CODE);
            return false;
        }
    }



    public static boolean checkPermission(Activity activity, String per,int requestCode) {
        // Defaults to showing the explanatory dialog before the system prompt.
        return checkPermission( activity,  per, requestCode,true);
    }



    public static boolean checkPermission(Activity activity, String per,int requestCode,boolean show_warning) {
        // On Android 11+, a storage permission is sent to the all-files access screen instead of
        // the normal runtime request, even if the runtime permission is already granted.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                && ((Manifest.permission.READ_EXTERNAL_STORAGE.equals(per) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per)))
                && !Environment.isExternalStorageManager()) {//Android 11判断是否有申请所有文件的管理权限
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle("温馨提示");
            dialog.setMessage("当前手机版本需要‘授予所有文件的管理权限’ 否则将导致应用无法正常使用，请授予所需权限后使用。");
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //弹出对话框跳转到系统里面去
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // The result returns to onActivityResult with requestCode, where
                    // Environment.isExternalStorageManager tells whether access was given.
                    activity.startActivityForResult(intent, requestCode);
                }
            }).show();
            return false;
        }
        int checkPermission = ContextCompat.checkSelfPermission(activity, per);
        // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
        LogK.e("checkPermission="+checkPermission+" 显示拒绝="+show_warning);
        if (checkPermission == (PackageManager.PERMISSION_GRANTED)) {
            return true;
        } else {
            // show_warning only inserts an explanatory dialog. Its 确定 button then makes the same
            // request as the else branch, and 取消 makes no request.
            if(show_warning){
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle("温馨提示");
                dialog.setMessage("当前应用缺少必要权限，将导致应用无法正常使用。请授予所需权限。");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(activity, new String[]{per}, requestCode);
                    }
                }).show();
            }else {
                ActivityCompat.requestPermissions(activity, new String[]{per}, requestCode);
            }
            return false;
        }
    }

    /**
     * Asks nothing. On Android 11+ without all-files access, READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE count as missing even when granted.
     */
    public static boolean justCheckPermission(Activity activity,String per){
        // Example: a granted WRITE_EXTERNAL_STORAGE below Android 11 gives true, while the same
        // grant on Android 11 without all-files access gives false. Other permissions depend only
        // on checkSelfPermission.
        return (ContextCompat.checkSelfPermission(activity, per) == PackageManager.PERMISSION_GRANTED)
                && !((Manifest.permission.READ_EXTERNAL_STORAGE.equals(per) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per)) && ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && !Environment.isExternalStorageManager()));//Android 11判断是否有申请所有文件的管理权限
    }

    /**
     * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
     *
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * The context must be an Activity, since the cancel button casts it and finishes that screen;
     * declining closes the caller.
     */
    public static void showLocServiceDialog(final Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("手机未开启位置定位");
        dialog.setMessage("请在设置中将'位置定位'服务功能打开");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).finish();
            }
        });
        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    // fall back on the regular Settings page
                    intent.setAction(Settings.ACTION_SETTINGS);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }).show();
    }
    public interface success{
        void success();
    }


    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    public static boolean gpsIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, unlike isLocServiceEnable, which also accepts network
        // location.
        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 判断网络定位是否开启
     *
     * @return true 表示开启
     */
    public static boolean netWorkIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        return locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
