/*
 * Settings screen that only wires clicks: back closes it, item 5 opens PermissionRemoveActivity,
 * item 6 asks to revoke privacy consent, and item 7 opens WebActivity on a bundled HTML page.
 * initView sets the layout that the findView lookups in setListener search for these views.
 */
package com.ralrelix.book.activity;

import android.content.Intent;
import android.view.View;

import com.base.mclibrary.activity.WebActivity;
import com.base.mclibrary.app.AppManager;
import com.base.mclibrary.dialog.PromptThemeDialog;
import com.ralrelix.book.R;
import com.ralrelix.book.appbase.BaseActivity;
import com.ralrelix.reader.util.SPUtils;
import com.yl.vlibrary.app.LConstant;

/**
 * 关于设置的页面
 */
public class SettingActivity extends BaseActivity{
    @Override
    public void initView() {
        setContentView(R.layout.txt_activity_setting);
    }

    @Override
    public void setListener() {
        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to whatever activity opened it.
                finish();
            }
        });

        findView(R.id.tv_item_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, PermissionRemoveActivity.class));
            }
        });

        findView(R.id.tv_item_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // WebActivity gets its page title under the extra "title" and a local asset URL under
        // "url", so the page loads from the app package rather than the network.
        findView(R.id.tv_item_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第三方SDK共享数据清单

                startActivity(new Intent(SettingActivity.this, WebActivity.class)
                        .putExtra("title","共享数据清单").putExtra("url","file:///android_asset/url_2.html"));

            }
        });
    }

    private void showDialog() {
        // Confirming clears the start's consent flag (open_no_first in the "yl" preferences) before closing
        // every activity, so the next start asks consent again.
        new PromptThemeDialog(SettingActivity.this,
                "确认移撤销隐私政策授权吗，确认移除，将为您撤销授权并关闭软件", new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                SPUtils.saveCustomBoolean(SettingActivity.this, LConstant.SP_NAME, "open_no_first", false);
                AppManager.getAppManager().finishAllActivity();
            }

            // Dismissing without confirming leaves the consent flag and every open activity as
            // they were.
            @Override
            public void onClose() {

            }
        }).show();
    }

    /**
     * This screen needs no extra setup beyond its layout and listeners.
     */
    @Override
    public void setOthers() {

    }
}
