/*
 * Base fragment that inflates a layout chosen by the subclass, runs its init hooks in lifecycle
 * order, and runs storage and runtime permission requests. Each requestPermission call stores the
 * permissions in per and the code in requestCode. The three launchers read these shared fields
 * when their results come back. When PermissionHelp.checkPermissionEleven is true, the all-files
 * settings screen opens first, and intentResult then starts the runtime request. A refusal can
 * send the user to app settings, and settingResult checks again on return. onPermissionsResult is
 * called only once every permission in per is granted.
 */
package com.yl.vlibrary.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.yl.vlibrary.utils.PermissionDialog;
import com.yl.vlibrary.utils.PermissionHelp;

/**
 * All launchers are registered as field initializers, so registration happens while the fragment
 * is constructed, before it is created, as the Activity Result API requires.
 */
public abstract class VBaseFragment extends Fragment {
    /**
     * Set in onCreateView before initWidget runs, and cleared in onDetach, so it is null outside
     * that span.
     */
    protected Activity activity;
    /**
     * Holds the refusal dialog built by the four-argument requestPermission, so settingResult can
     * cancel it once the permissions are granted; null until such a refusal.
     */
    private PermissionDialog dialog;
    /**
     * Permissions of the latest request, read by every callback below; a new request before a
     * result arrives replaces the list those callbacks check.
     */
    String[] per = new String[0];
    /**
     * Code handed back to onPermissionsResult; -1 until the first request stores one.
     */
    int requestCode = -1;
    /**
     * When true, the all-files branch shows an explaining dialog before opening settings; it
     * starts false.
     */
    boolean eleven = false;
    /**
     * Returns from the app details settings screen; the result code is ignored and each permission
     * is checked again instead.
     */
    ActivityResultLauncher<Intent> settingResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            boolean res = true;
            try {
                // 是否已授予全部权限
                for (int i = 0; i < per.length; i++) {
                    // The loop does not break, so a single missing permission leaves res false; an
                    // empty per keeps res true.
                    if (!PermissionHelp.justCheckPermission(getActivity(), per[i])) {
                        res = false;
                    }
                }
                // If anything is still missing, nothing happens and the refusal dialog stays open.
                if (res) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    onPermissionsResult(requestCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
    /**
     * Result map of a runtime request; a permission missing from the map, as after a cancelled
     * request, counts as refused.
     */
    ActivityResultLauncher<String[]> launPermisssion = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
        boolean res = true;
        try {
            // 是否已授予全部权限
            for (int i = 0; i < per.length; i++) {
                if (!Boolean.TRUE.equals(map.get(per[i]))) {
                    res = false;
                }
            }
            if (res) {
                onPermissionsResult(requestCode);
            } else {
                // This refusal dialog is not kept in the dialog field, so settingResult never
                // cancels it.
                new PermissionDialog(getActivity(), "reject_authorization", "权限申请结果", "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限").show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    });

    /**
     * Returns from the all-files-access screen; on API levels below R the callback does nothing,
     * so no runtime request follows.
     */
    ActivityResultLauncher<Intent> intentResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.R){
                if (Environment.isExternalStorageManager()) {
                    // The runtime request runs only after all-files access is confirmed, and its
                    // result goes to launPermisssion.
                    launPermisssion.launch(per);
                } else {
                    new PermissionDialog(getActivity(), "cancel_authorization", "权限申请结果", "您取消了授权所有文件的管理权限").show();
                }
            }
        }
    });


    /**
     * 初始化参数
     *
     * @param bundle 参数Bundle
     */
    protected void initArgs(Bundle bundle) {

    }

    /**
     * 获取界面布局ID
     *
     * @return 布局的id
     */
    public abstract int getLayoutResId();

    /**
     * 初始化控件
     */
    protected void initWidget(View root) {
    }

    /**
     * 界面数据初始化
     *
     * @param savedInstanceState
     */
    protected void initData(Bundle savedInstanceState) {

    }

    protected void initData(View view) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 在Context的基础上获取参数
        initArgs(getArguments());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        activity = getActivity();
        initWidget(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run in a fixed order: first the view overload, then the Bundle overload.
        initData(view,savedInstanceState);
    }

    /**
     * 设置状态栏
     */
    public void setStatusBarView(View mTopView, boolean keyboardEnable, boolean isFont) {
        // With a null view the status bar is left unchanged.
        if (mTopView != null) {
            ImmersionBar.with(this)
                    .keyboardEnable(keyboardEnable)
                    .statusBarView(mTopView)
                    .statusBarDarkFont(isFont)
                    .init();
        }
    }

    /**
     * 初始化
     */
    protected void initData(View v, Bundle savedInstanceState) {
        this.initData(v);
        this.initData(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }


    /**
     * 申请存储权限，成功则回调onPermissionsResult方法
     */
    protected void requestPermission() {
        // Same as requesting WRITE_EXTERNAL_STORAGE with code 0.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected void requestPermission(String arg) {
        requestPermission(arg, 0);
    }

    protected void requestPermission(String[] arg) {
        requestPermission(arg, 0);
    }

    protected void requestPermission(String arg, int code) {
        requestPermission(new String[]{arg}, code);
    }

    /**
     * requestCode and per are stored before the empty check, so even a null or empty call replaces
     * them, though it launches nothing.
     */
    protected void requestPermission(String[] args, int code) {
        // 权限回调的标识
        requestCode = code;
        // 传入请求的东西
        per = args;
        // 判断是否有传入权限
        if (args == null || args.length <= 0) {
            return;
        }
        // 如果在11以上
        if (PermissionHelp.checkPermissionEleven(args)) {
            // 是否先弹窗说明
            if (eleven) {
                new PermissionDialog(getActivity(), new PermissionDialog.Listener() {
                    @Override
                    public void success() {
                        //点击确定的回调
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        intentResult.launch(intent);
                    }
                }).show();
            } else {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                intentResult.launch(intent);
            }
        } else {
            // Otherwise the system permission dialog opens directly, and its map goes to
            // launPermisssion.
            launPermisssion.launch(args);
        }
    }


    protected void requestPermission(String[] args, int code, boolean verify) {
        // back is false, so a refusal never closes the host activity.
        requestPermission(args, code, verify, false);
    }

    /**
     * 检查/申请的权限结果，成功则回调onPermissionsResult方法
     *
     * @param args   权限列表
     * @param code   请求码
     * @param verify 是否先检查并弹窗说明
     * @param back   拒绝后是否关闭页面
     */

    protected void requestPermission(String[] args, int code, boolean verify, boolean back) {
        // Stored here so that settingResult checks this list when the user returns from settings.
        per = args;
        requestCode = code;
        if (verify) {
            boolean res = true;
            try {
                // 是否已授予全部权限
                for (int i = 0; i < args.length; i++) {
                    if (!PermissionHelp.justCheckPermission(getActivity(), args[i])) {
                        res = false;
                    }
                }
                // If every permission is already held, the result is given at once, with no dialog
                // and no system request.
                if (res) {
                    onPermissionsResult(code);
                } else {
                    // The explanation dialog cannot be dismissed by touch or back. Confirming
                    // calls the two-argument requestPermission, so the explanation is not shown
                    // again. Declining builds the stored refusal dialog.
                    PermissionDialog dialog = new PermissionDialog(getActivity(), "request_per", "权限申请", "当前操作需要您授权相应权限,否则可能无法正常使用此功能", new PermissionDialog.Listener_Result() {
                        @Override
                        public void success(boolean result) {
                            if (result) {
                                requestPermission(args, code);
                            } else {
                                VBaseFragment.this.dialog = new PermissionDialog(getActivity(), "reject_authorization", "权限申请结果", "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限", new PermissionDialog.Listener() {
                                    @Override
                                    public void success() {
                                        if (back) {
                                            // With back true, the host activity is finished when
                                            // the user closes the refusal dialog.
                                            getActivity().finish();
                                        }
                                    }
                                }, new PermissionDialog.Listener_Intent() {
                                    @Override
                                    public void success() {
                                        Intent intent = new Intent();
                                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                        intent.setData(uri);
                                        // The return from this screen comes back through
                                        // settingResult, which checks per again and may give the
                                        // result then.
                                        settingResult.launch(intent);
                                    }
                                });
                                VBaseFragment.this.dialog.setCanceledOnTouchOutside(false);
                                VBaseFragment.this.dialog.setCancelable(false);
                                VBaseFragment.this.dialog.show();
                            }
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so no callback and no dialog follow it.
                e.printStackTrace();
            }
        } else {
            // With verify false, the check and the explanation are skipped and the request goes
            // straight through.
            requestPermission(args, code);
        }
    }

    /**
     * 权限申请成功执行的方法
     */
    protected void onPermissionsResult(int requestCode) {

    }

}
