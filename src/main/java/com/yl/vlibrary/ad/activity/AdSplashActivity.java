/*
 * Full-screen splash screen that shows a channel-specific background image while Ad_Splash_Utils
 * loads a splash ad into the container, and finishes when that helper reports success.
 * LConstant.b_isShow is true while the splash is up and is reset to false before finishing. The
 * back key is swallowed, so the user cannot leave early.
 */
package com.yl.vlibrary.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yl.vlibrary.R;
import com.yl.vlibrary.ad.Ad_Splash_Utils;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;

/**
 * 开屏
 */
public class AdSplashActivity extends Activity {
    FrameLayout mSplashContainer;
    private ImageView iv_kaipin;
    private Ad_Splash_Utils mAdSplashManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before setContentView, or Android throws.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        iv_kaipin = findViewById(R.id.iv_kaipin);
        // For a channel "abc" this looks up the drawable a_abc_kaipin; if there is none,
        // getIdentifier returns 0 and no background is set.
        String drawble = "a_" + LApp.getChannel() + "_" + "kaipin";
        int drawId = getResources().getIdentifier(drawble, "drawable", getPackageName());
        iv_kaipin.setBackgroundResource(drawId);
        initData();
    }

    /**
     * 加载开屏广告
     *
     */
    protected void initData() {
        LConstant.b_isShow = true;
        // The helper is kept in a field so that onDestroy can reach it.
        mAdSplashManager = new Ad_Splash_Utils(AdSplashActivity.this, mSplashContainer, new Ad_Splash_Utils.Listener() {
            @Override
            public void success(long showTime) {
                LConstant.b_isShow = false;
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdSplashManager != null) {
            // Passes the destroy on to the helper created in initData.
            mAdSplashManager.onDestroy();
        }
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
