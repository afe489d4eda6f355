/*
 * Chooses a PermissionDialog's title and message from the type string passed in. The constructor
 * hands the type and the listener's callBack to the parent, and onCreate then overwrites tv_title
 * and tv_content for the three recognised types.
 */
package com.yl.frame.main.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yl.frame.R;
import com.yl.vlibrary.utils.AppUtil;
import com.yl.vlibrary.utils.PermissionDialog;

/**
 * 授权相关提示弹窗：privacy 隐私权限，authorizatio 撤回授权，app_version 版本信息
 */
public class AuthorizationDialog extends PermissionDialog {
    /**
     * Kept so onCreate can pick the texts; the same value is also given to the parent constructor.
     */
    private final String type;

    public AuthorizationDialog(Context context, String type, Listener listener) {
        // The method reference adapts Listener to the parent's callback type.
        super(context, type, null, null, listener::callBack);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The texts set below come after the parent's onCreate, so they take precedence over any
        // it sets.
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        // An unrecognised type leaves the views as the parent set them.
        switch (type) {
            case "privacy":
                tvTitle.setText("隐私权限");
                tvContent.setText("应用权限可在系统设置中查看和修改，是否前往设置？");
                break;
            case "authorizatio":
                tvTitle.setText("撤回授权");
                tvContent.setText("撤回授权后将不再收集您的信息，应用将重新启动并再次征求您的同意，是否继续？");
                break;
            case "app_version":
                tvTitle.setText("版本信息");
                tvContent.setText("当前版本 v" + AppUtil.getAppVersionName(getContext()));
                // The version message hides iv_cancel; the other two types keep it visible.
                findViewById(R.id.iv_cancel).setVisibility(View.GONE);
                break;
        }
    }

    public interface Listener {
        void callBack();
    }
}
