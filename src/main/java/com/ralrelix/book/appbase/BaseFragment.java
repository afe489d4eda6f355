/*
 * Abstract base for the app's fragments. onCreateView stores the inflater and container and calls
 * the subclass initView, which must set layoutView. It then sizes an optional status-bar
 * placeholder, reads the isNativeChannel argument and calls setListener and setOthers before
 * returning layoutView. Hide, resume and pause events trigger a delayed visibility recheck, and
 * onUserVisityChange is called only when the result differs from the last one reported.
 */
package com.ralrelix.book.appbase;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.base.mclibrary.basic.McBaseFragment;
import com.base.mclibrary.dialog.LoadingDialog;
import com.base.mclibrary.port.BaseUI;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.ralrelix.book.R;
import com.ralrelix.book.utils.DensityUtil;

public abstract class BaseFragment extends McBaseFragment implements BaseUI {

    protected static final String TAG = McBaseFragment.class.getSimpleName();

    /**
     * 是否可以获取用户可视
     */
    public boolean isVisityToUser = false;

    //隐藏
    protected InputMethodManager inputMethodManager;
    //管理权限
    public RuntimePermissionsManager manager;
    protected final int LOGIN_CODE = 10086;

    /**
     * 初始化XML文件
     */
    public LayoutInflater inflater;
    /**
     * Must be assigned by initView; onCreateView searches it for the placeholder and returns it as
     * the fragment's root view.
     */
    public View layoutView;
    public ViewGroup container;
    public boolean isNativeChannel = false;//判断是否原生渠道

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.inflater     = inflater;
        this.container = container;
        // The loading dialog is created only on the first onCreateView and is kept when the view
        // is recreated.
        if (loading == null) {
            loading = new LoadingDialog(getActivity());
        }
        initView();
        View view = layoutView.findViewById(R.id.statusbar);
        // Unlike in BaseActivity, the placeholder here only gets its height; no ImmersionBar setup
        // happens.
        manager = new RuntimePermissionsManager(getActivity());
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = DensityUtil.getStatusBarHeight(getActivity());
            view.setLayoutParams(layoutParams);
        }
        if (getArguments() != null) {
            // Defaults to false when the arguments bundle lacks the key.
            isNativeChannel = getArguments().getBoolean("isNativeChannel", false);
        }
        setListener();
        setOthers();
        return layoutView;
    }


    /**
     * 跳转指定activity
     *
     * @param activity
     */
    public void openActivity(Context context, Class<?> activity) {
        startActivity(new Intent(context, activity));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        solveUserVisity();
    }

    @Override
    public void onResume() {
        super.onResume();
        solveUserVisity();
    }

    @Override
    public void onPause() {
        super.onPause();
        solveUserVisity();
    }


    public void solveUserVisity() {
        // The check runs 100 ms later, so isVisible and isResumed reflect the state after the
        // lifecycle change. Example: on pause, the delayed check sees false while isVisityToUser
        // is true, so it stores false and calls onUserVisityChange(false). A second pause then
        // finds no change and stays silent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean visible = isVisible() && isResumed();
                if (visible != isVisityToUser) {
                    isVisityToUser = isVisible() && isResumed();
                    onUserVisityChange(isVisityToUser);
                }
            }
        }, 100);
    }

    /**
     * Empty hook that subclasses override to react to visibility changes.
     */
    protected void onUserVisityChange(boolean isVisityToUser) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and unlike BaseActivity this method does not
        // pass the result on to child fragments.
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (manager.requestCallback != null) {
                    manager.requestCallback.requestSuccess();
                }
            } else {
                if (manager.requestCallback != null) {
                    manager.requestCallback.requestFailed();
                }
            }
        }
    }


    private LoadingDialog loading = null;


    public int dp(int num) {
        return Utils.dp2Px(getActivity(), num);
    }


}
