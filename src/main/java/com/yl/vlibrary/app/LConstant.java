/*
 * Process-wide mutable flags and settings shared through static fields. ADUtils reads and writes
 * the ad switches here. The resource-backed values are read once during class initialization
 * through LApp, which must already have run onCreate.
 */
package com.yl.vlibrary.app;

import android.graphics.Bitmap;

import com.yl.vlibrary.R;

import java.util.List;

public class LConstant {


    public static Bitmap bitmap;
    public static boolean b_isShow;
    public static List<String> dataAudio;
    /**
     * True when the ad_open boolean resource is false; regex treats true as ads off.
     */
    public static boolean FORCE_AD = !LApp.getContext().getResources().getBoolean(R.bool.ad_open);
    /**
     * 穿山甲广告开关
     * false  表示开关关闭
     * true   表示开关打开
     */
    public static boolean ADVERTISING_CSJ = true;

    /**
     * 穿山甲广告接口返回的名称
     */
    public static String ADVERTISING_CSJ_NAME = "穿山甲";


    /**
     * 判断请求广告开关是否已经走完
     */
    public static boolean REQUEST_AD_SWITCH = false;

    //以下7个为所要的广告字段
    public static boolean GMFullVideoAd = false;
    /**
     * These position flags stay false until getAD_CSJ receives status 0 for the matching
     * positionKey.
     */
    public static boolean GMSplashAd = false;
    public static boolean GMRewardAd = false;
    public static boolean GMInterstitialFullAd = false;

    public static boolean GMNativeAd = false;
    public static boolean GMBannerAd = false;
    public static boolean GMDrawAd = false;


    public static String SP_NAME = "yl";

    public static boolean LOGIN_PRINT = true;

    public static int FAIL_AND_AGAIN = 400;


    /**
     * Fixed at class load; later changes to LApp's cached values are not seen here.
     */
    public static String APPID = LApp.getInstance().getAppid();
    //穿山甲广告id
    public static String CSJ_ID = LApp.getInstance().getCsjId();
    public static String VERSION_KEY = LApp.getInstance().getVersionKey();


    public static int time_Foreground = 180;

    /**
     * Taken once at class load from the manifest channel meta-data.
     */
    public static String marketKey = LApp.getChannel();

    public static String app_stop_info = LApp.getContext().getResources()
            .getString(R.string.app_stop_info);

    public static String CSJ_NAME = LApp.getContext().getResources()
            .getString(R.string.CSJ_NAME);


    public static int delayMillis = LApp.getContext().getResources()
            .getInteger(R.integer.delayMillis);
    public static int jump_to = LApp.getContext().getResources()
            .getInteger(R.integer.jump_to);


    public static String incloudModule = LApp.getContext().getResources()
            .getString(R.string.incloudModule);


}
