/*
 * Lets the user switch the storage write permission on or off. Turning the switch on requests the
 * permission through the base class manager; turning it off records "removePermission" as true and
 * opens the system app-details settings for this package. setOthers resets that flag to false.
 * Each onResume sets the switch to the permission actually granted, so returning from settings
 * shows the real state.
 */
package com.ralrelix.book.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.ralrelix.book.R;
import com.ralrelix.book.appbase.BaseActivity;
import com.ralrelix.reader.util.SPUtils;
import com.umeng.analytics.MobclickAgent;

public class PermissionRemoveActivity extends BaseActivity {
    ImageView ivBack;
    /**
     * Reflects whether WRITE_EXTERNAL_STORAGE is granted; it is reset on every resume.
     */
    Switch stStorage;

    @Override
    public void initView() {
        setContentView(R.layout.txt_activity_permission);
        ivBack = findView(R.id.iv_back);
        stStorage = findView(R.id.st_storage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("权限撤销");
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        stStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // By the time the click listener runs, isChecked already holds the new position.
                if (stStorage.isChecked()) {
                    manager.workwithPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RuntimePermissionsManager.RequestCallback() {

                        @Override
                        public void requestSuccess() {
                            stStorage.setChecked(true);
                        }

                        @Override
                        public void requestFailed() {
                            // On denial the switch is not reset here; the next onResume sets it
                            // back from the real permission state.
                            manager.showDialog();
                        }
                    });
                } else {
                    // Saved before leaving for settings, so code elsewhere can tell the user went
                    // to revoke the permission.
                    SPUtils.saveBoolean(PermissionRemoveActivity.this, "removePermission", true);
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setOthers() {
        // Clears the flag each time the screen is set up, before the user acts.
        SPUtils.saveBoolean(PermissionRemoveActivity.this, "removePermission", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("权限撤销");

        // Runs on every resume, including the return from the settings screen, so the switch
        // matches the permission state.
        if (!manager.checkPermission(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            stStorage.setChecked(false);
        } else {
            stStorage.setChecked(true);
        }
    }
}
