/*
 * Base Activity that sets up the window and layout in a fixed order and runs runtime-permission
 * requests for subclasses. onCreate applies the soft-input and title-bar settings, inflates
 * intiLayout, and then calls initView and initData. Permission requests store per, requestCode and
 * back in fields that the three result launchers read later, and each path that ends in full grant
 * calls onPermissionsResult with the stored code. Permission and activity results are also
 * forwarded to the attached fragments.
 */
package com.yl.vlibrary.base;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.yl.vlibrary.utils.PermissionDialog;
import com.yl.vlibrary.utils.PermissionHelp;
import com.yl.vlibrary.utils.TitleBarUtils;

import java.util.List;

/**
 * Activity基类
 */
public abstract class VBaseActivity extends AppCompatActivity {
    /**
     * When true, declining in the rejection dialog finishes the Activity; only the four-argument
     * requestPermission assigns it, and later calls without it keep the old value.
     */
    boolean back;
    /**
     * Holds the go-to-settings dialog so that settingResult can cancel it once all permissions are
     * granted.
     */
    private PermissionDialog dialog;
    private boolean immersionBar = true;
    private boolean isShowTitleBar = true;

    /**
     * Last requested permissions and code, read by the launcher callbacks when a result arrives.
     */
    String[] per = new String[0];
    int requestCode = -1;
    /**
     * When true, a PermissionDialog is shown before the all-files access settings open; when false
     * that screen opens directly.
     */
    boolean eleven = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING); //软键盘弹出时不调整布局
        // Both flags are read here, so setImmersionBar and setShowTitleBar take effect only when
        // called before super.onCreate.
        if (immersionBar) TitleBarUtils.hideTitle(!isShowTitleBar, this);
        // 设置主布局
        setContentView(intiLayout());
        // initView runs after setContentView, so views from intiLayout can be looked up; initData
        // follows it.
        this.initView();
        this.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 是否显示顶部标题
     * true 显示
     * false 隐藏
     *
     * @param showTitleBar
     */
    public void setShowTitleBar(boolean showTitleBar) {
        isShowTitleBar = showTitleBar;
    }

    /**
     * 是否设置沉浸式
     * true 沉浸
     * false 不处理
     *
     * @param immersionBar
     */
    public void setImmersionBar(boolean immersionBar) {
        this.immersionBar = immersionBar;
    }

    /**
     * 初始化View
     */
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to each non-null attached fragment, so fragments that requested
        // through this Activity still receive it.
        List<Fragment> frags = getSupportFragmentManager().getFragments();
        if (frags == null) {
            return;
        }
        for (Fragment f : frags) {
            if (f != null)
                f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> frags = getSupportFragmentManager().getFragments();
        if (frags == null) {
            return;
        }
        for (Fragment f : frags) {
            if (f != null)
                f.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void requestPermission() {
        // With no argument, the write-external-storage permission is requested with code 0.
        requestPermission(WRITE_EXTERNAL_STORAGE);
    }

    protected void requestPermission(String per) {
        requestPermission(per, 0);
    }

    protected void requestPermission(String[] per) {
        requestPermission(per, 0);
    }

    protected void requestPermission(String per, int requestCode) {
        requestPermission(new String[]{per}, requestCode);
    }

    protected void requestPermission(String[] per, int requestCode) {
        this.requestCode = requestCode;
        this.per = per;
        // The fields are assigned before this check, so an empty request still replaces the stored
        // per and requestCode.
        if (per == null || per.length <= 0) return;
        // When PermissionHelp.checkPermissionEleven reports that the set needs all-files access,
        // that settings screen opens and intentResult handles the return; otherwise the system
        // prompt runs through launPermisssion.
        if (PermissionHelp.checkPermissionEleven(per)) {
            if (eleven) {
                new PermissionDialog(this, new PermissionDialog.Listener() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intentResult.launch(intent);
                    }
                }).show();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intentResult.launch(intent);
            }
        } else {
            launPermisssion.launch(per);
        }
    }

    /**
     * 此界面需要授权，没有授权则弹窗，如果拒绝弹出前往授权（授权成功则调onPermissionsResult回调）
     */
    protected void requestPermission(String[] per, int requestCode, boolean verify) {
        requestPermission(per, requestCode, verify, false);
    }

    protected void requestPermission(String[] per, int requestCode, boolean verify, boolean back) {
        this.back = back;
        this.per = per;
        this.requestCode = requestCode;
        // Without verify this is the plain request, with no explanatory dialog.
        if (!verify) {
            requestPermission(per, requestCode);
            return;
        }

        try {
            boolean result = true;
            // Every permission is checked rather than stopping at the first missing one; if all
            // are granted, the callback fires at once with no prompt.
            for (int i = 0; i < per.length; i++) {
                if (!PermissionHelp.justCheckPermission(this, per[i])) {
                    result = false;
                }
            }
            if (result) {
                onPermissionsResult(requestCode);
            } else {
                // Confirming starts the normal request. Declining replaces this dialog with a
                // rejection dialog whose settings action opens the app details page through
                // settingResult and whose other action finishes the Activity only when back is
                // true.
                PermissionDialog dialog = new PermissionDialog(this, "request_per", "权限申请", "当前操作需要您授权相应权限,否则可能无法正常使用此功能", new PermissionDialog.Listener_Result() {
                    @Override
                    public void success(boolean confirmed) {
                        if (confirmed) {
                            requestPermission(per, requestCode);
                            return;
                        }
                        // Stored in the field so that settingResult can dismiss it after the user
                        // grants everything in settings.
                        VBaseActivity.this.dialog = new PermissionDialog(VBaseActivity.this, "reject_authorization", "权限申请结果", "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限", new PermissionDialog.Listener() {
                            @Override
                            public void success() {
                                if (back) VBaseActivity.this.finish();
                            }
                        }, new PermissionDialog.Listener_Intent() {
                            @Override
                            public void success() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                settingResult.launch(intent);
                            }
                        });
                        // Touches outside and back presses cannot dismiss it, so the user must
                        // pick one of its actions.
                        VBaseActivity.this.dialog.setCanceledOnTouchOutside(false);
                        VBaseActivity.this.dialog.setCancelable(false);
                        VBaseActivity.this.dialog.show();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取布局
     */
    protected abstract int intiLayout();

    /**
     * 加载的数据
     */
    protected abstract void initData();

    /**
     * 授权通过回调
     */
    protected void onPermissionsResult(int requestType) {
    }

    //从应用设置页返回后重新检查权限
    ActivityResultLauncher<Intent> settingResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The activity result itself is not used; the permissions in per are rechecked one by
            // one, and unless all are granted nothing happens and the dialog stays open.
            try {
                boolean allGranted = true;
                for (int i = 0; i < per.length; i++) {
                    if (PermissionHelp.justCheckPermission(VBaseActivity.this, per[i])) {
                    } else {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    if (dialog != null) dialog.cancel();
                    onPermissionsResult(requestCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });


    /**
     * 权限申请启动器
     */
    ActivityResultLauncher<String[]> launPermisssion = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
        // Registered in a field initializer, so registration happens before the Activity starts,
        // as registerForActivityResult requires.
        try {

            // A permission missing from the result map counts as denied, as does false; a single
            // denial leads to the rejection dialog.
            boolean isOk = true;
            for (int i = 0; i < per.length; i++) {
                if (!Boolean.TRUE.equals(map.get(per[i]))) isOk = false;
            }
            if (isOk) {
                onPermissionsResult(requestCode);
            } else {
                PermissionDialog dialog = new PermissionDialog(this, "reject_authorization", "权限申请结果", "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限", new PermissionDialog.Listener_Result() {
                    @Override
                    public void success(boolean confirmed) {
                        // Confirming only closes the dialog; the other choice finishes the
                        // Activity when back is true.
                        if (confirmed) return;
                        if (back) VBaseActivity.this.finish();//用于处理拒绝授权直接关闭页面
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    });

    /**
     * 适配Android 11
     * <p>
     * 外部存储管理权限设置启动Intent
     */
    ActivityResultLauncher<Intent> intentResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            // Below Android 11 nothing happens on return. From Android 11 on, once all-files
            // access is granted, the normal runtime prompt follows for the same per; otherwise a
            // cancellation notice is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    launPermisssion.launch(per);
                } else {
                    new PermissionDialog(VBaseActivity.this, "cancel_authorization", "权限申请结果", "您取消了授权所有文件的管理权限").show();
                }
            }
        }
    });
}
