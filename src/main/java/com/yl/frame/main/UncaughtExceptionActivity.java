/*
 * Crash notice screen whose restart button relaunches the app through Activity_Splash, so the
 * consent and guide checks run again, and then closes itself.
 */
package com.yl.frame.main;

import android.content.Intent;

import com.yl.frame.R;
import com.yl.frame.app.BaseActivity;

/**
 * 程序崩溃后的提示页
 */
public class UncaughtExceptionActivity extends BaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_uncaught_exception;
    }

    @Override
    protected void initData() {
        findViewById(R.id.btn_restart).setOnClickListener(v -> {
            startActivity(new Intent(this, Activity_Splash.class));
            finish();
        });
    }
}
