/*
 * Styles the status bar through the ImmersionBar library; each method configures a builder for the
 * activity and applies it with init.
 */
package com.base.mclibrary.utils.function;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class StatusbarUtil {

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public static void setBgTransparent(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }

    /**
     * 状态栏字体黑色(isBlack)，可同时设透明背景
     */
    public static void setFontBlack(Activity activity, boolean isBlack, boolean isTransparent) {
        // Settings collect on the builder and take effect only at init, so the optional
        // transparency must be added before that call.
        ImmersionBar bar = ImmersionBar.with(activity).statusBarDarkFont(isBlack);
        if (isTransparent) bar.transparentStatusBar();
        bar.init();
    }
}
