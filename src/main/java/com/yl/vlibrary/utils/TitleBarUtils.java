/*
 * Configures an Activity's status bar through ImmersionBar. The hideTitle overloads either make
 * the bar transparent or give it a colour with automatic dark-font switching and system-window
 * fitting, and setDarkFont only switches the font shade. Every method casts the Context to
 * Activity, so any other Context type throws ClassCastException.
 */
package com.yl.vlibrary.utils;

import android.app.Activity;
import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;
import com.yl.vlibrary.R;

public class TitleBarUtils {

    /**
     * "Hide" makes the status bar transparent rather than removing it.
     */
    public static void hideTitle(boolean hide, Context context) {
        if(hide) hideTitleBar(context);
        else initTitleBar(context);
    }
    public static void hideTitle(boolean hide, Context context,int titleBar_color) {
        if(hide) hideTitleBar(context);
        else initTitleBar(context,titleBar_color);
    }

    public static void hideTitle(boolean hide, Context context,int titleBar_color, float statusBarDarkFontAlpha) {
        if(hide) hideTitleBar(context);
        else initTitleBar(context,titleBar_color,statusBarDarkFontAlpha);
    }

    private static void hideTitleBar(Context context) {
        ImmersionBar.with((Activity) context)
                .transparentStatusBar()
                .init();
    }

    /**
     * The int passed to statusBarColor in the overloads below takes the place of R.color.white
     * here, so it is a colour resource id.
     */
    private static void initTitleBar(Context context) {
        ImmersionBar.with((Activity) context)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }
    private static void initTitleBar(Context context,int titleBar_color) {
        ImmersionBar.with((Activity) context)
                .statusBarColor(titleBar_color)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }
    private static void initTitleBar(Context context,int titleBar_color,float statusBarDarkFontAlpha) {
        ImmersionBar.with((Activity) context)
                .statusBarColor(titleBar_color)
                .autoStatusBarDarkModeEnable(true, statusBarDarkFontAlpha)
                .fitsSystemWindows(true)
                .init();
    }

    public static void setDarkFont(Context context) {
        setDarkFont(context, true);
    }

    /**
     * Only the font shade is set in this call; colour and window fitting are left out.
     */
    private static void setDarkFont(Context context, boolean setDarkFont) {
        ImmersionBar.with((Activity) context)
                .statusBarDarkFont(setDarkFont)
                .init();
    }
}
