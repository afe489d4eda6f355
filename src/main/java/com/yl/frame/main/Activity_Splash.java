/*
 * Routes a launch either through a first-run consent dialog or straight on to the next screen. The
 * "open_no_first" flag in the Constant.SP_NAME preferences decides this; agreeing stores the flag,
 * runs the application's second-stage init and continues, while closing the dialog ends the
 * activity. toNext then opens the guide while the reader module's "guide" preference is true (its
 * default), otherwise the main screen with the ad splash on top.
 */
package com.yl.frame.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrelix.book.activity.GuideActivity;
import com.ralrelix.book.dialog.AgreementDialog;
import com.ralrelix.reader.util.SPUtils;
import com.yl.frame.app.Constant;
import com.yl.frame.app.MyApplication;
import com.yl.vlibrary.ad.activity.AdSplashActivity;
import com.yl.vlibrary.utils.SpManager;

/**
 * 启动页：首次启动先征求同意，再进入引导页或首页（开屏广告在首页之上）
 */
public class Activity_Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpManager.startRead(this, Constant.SP_NAME).getBoolean("open_no_first", false)) {
            toNext();
            return;
        }
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setAgreementClickSureListener(new AgreementDialog.AgreementClickSureListener() {
            @Override
            public void onSure() {
                // commit writes synchronously, so the flag is stored before the next screen
                // starts.
                SpManager.startWrite(Activity_Splash.this, Constant.SP_NAME).putBoolean("open_no_first", true).commit();
                // Reached only from the consent path here; later launches skip the dialog and this
                // call.
                MyApplication.getInstances().initSecond();
                toNext();
            }

            @Override
            public void onClose() {
                finish();
            }
        });
        dialog.show();
    }

    private void toNext() {
        if (SPUtils.getBoolean(this, "guide", true)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivity(new Intent(this, Activity_Main.class));
            // Started after Activity_Main so the ad screen sits on top of it and returns to it.
            startActivity(new Intent(this, AdSplashActivity.class));
        }
        // Finishing removes the splash from the back stack in both branches.
        finish();
    }
}
