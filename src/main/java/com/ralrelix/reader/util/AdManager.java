/*
 * Resolves ad unit ids from an encrypted string resource and decides whether ads may show.
 * getAdUnit decrypts and parses that resource into adMaps, grouped by unit type, then returns the
 * unit whose name matches or else the first unit of that type. The AD_CODE fields call getAdUnit
 * while the class initialises, so AppContext.applicationContext must already be set. Showing is
 * gated by a boolean resource, the status switch and per-type LConstant flags. The location
 * overloads add a 300-second cooldown, stored per location through SPUtils as epoch seconds. A
 * separate pure-read end time grows by 600 seconds on each call.
 */
package com.ralrelix.reader.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ralrelix.reader.AppContext;
import com.ralrelix.reader.R;
import com.ralrelix.reader.bean.AdConfigBean;
import com.ralrelix.reader.util.encryption.AESSecurityUtil;
import com.yl.vlibrary.app.LConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager {
    public static String AD_TAG_SPLASH = "GMSplashAd";
    public static String AD_TAG_BANNER = "GMBannerAd";
    public static String AD_TAG_FULL_VIDEO = "GMFullVideoAd";
    public static String AD_TAG_INTERSTITIAL_FULL = "GMInterstitialFullAd";
    public static String AD_TAG_NATIVE = "GMNativeAd";
    public static String AD_TAG_REWARD = "GMRewardAd";
    public static String AD_TAG_DRAW = "GMDrawAd";


    public static String AD_CODE_MINE = getAdUnit(AD_TAG_NATIVE,"个人中心");//  个人中心
    public static String AD_CODE_READ_FULL = getAdUnit(AD_TAG_INTERSTITIAL_FULL,"阅读页面--插全屏");//   阅读页面-插全屏
    public static String AD_CODE_CHAPTER_END_FULL = getAdUnit(AD_TAG_INTERSTITIAL_FULL,"阅读页面章节结束(插全屏)");// 阅读页面章节结束
    public static String AD_CODE_READ_NATIVE = getAdUnit(AD_TAG_NATIVE,"阅读书签提醒");//  阅读页面书签提醒
    public static String AD_CODE_READ_NATIVE_2 = getAdUnit(AD_TAG_NATIVE,"阅读页面书签提醒-第二组");//  阅读页面书签提醒
    public static String AD_CODE_FILESELECT_ENTO = getAdUnit(AD_TAG_INTERSTITIAL_FULL,"阅读页面章节结束(插全屏)");
    public static String AD_CODE_FILE_ONE = getAdUnit(AD_TAG_DRAW,"信息流(小图)");
    public static String AD_CODE_IMPORT_REWARD = getAdUnit(AD_TAG_REWARD,"导入--激励广告");// 导入激励广告
    public static boolean packageStatus = AppContext.applicationContext.getResources().getBoolean(R.bool.ad_open);
    public static boolean status = true; // 广告的总开关


    public static String getAdUnit(String ADTag, String ADName){
        // The map is rebuilt from scratch whenever it is null or lacks the requested tag, so a tag
        // absent from the config triggers a decrypt and parse on every call.
        if (adMaps == null || adMaps.get(ADTag) == null){
            adMaps = new HashMap<>();
            String advert =  AppContext.applicationContext.getResources().getString(R.string.adList);
            String decrypt = AESSecurityUtil.getInstance().decrypt(advert);
            List<AdConfigBean> adList = (List<AdConfigBean>) JsonPraise.opt001ListData(decrypt, new TypeToken<List<AdConfigBean>>() {
            }.getType());
            // A null or empty parse leaves adMaps empty, and the method then returns null.
            if (adList != null && adList.size() > 0){
                for (AdConfigBean bean : adList){
                    List<AdConfigBean> advertListNow;
                    // Groups beans by adUnitType and keeps their order from the resource, which
                    // decides the fallback entry below.
                    if (adMaps.get(bean.adUnitType) != null){
                        advertListNow =  adMaps.get(bean.adUnitType);
                    }else {
                        advertListNow = new ArrayList<>();
                    }
                    advertListNow.add(bean);
                    adMaps.put(bean.adUnitType,advertListNow);
                }
            }
        }
        try {
            // A match on the trimmed name wins. Without one, the first unit of that type is
            // returned.
            if (adMaps.get(ADTag) != null && adMaps.get(ADTag).size() > 0){

               for (AdConfigBean bean : adMaps.get(ADTag)){
                   if (bean.adUnitName.trim().equals(ADName.trim())){
                       return bean.adUnitId;
                   }
               }
                return adMaps.get(ADTag).get(0).adUnitId;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
     return null;
    }
    /**
     * Has no initializer, so static initialisation never resets it, and the values getAdUnit
     * stored during the earlier field initializers persist.
     */
    public static Map<String,List<AdConfigBean>> adMaps ;

    /**
     * Used only as suffixes of the SPUtils key "adLocation" plus the number, which gives each
     * location its own cooldown timestamp.
     */
    public static int AD_DOWNLOAD = 1;
    public static int AD_READDING = 2;
    public static int AD_CATA = 4;

    /**
     * No cooldown check here, only the three switches.
     */
    public static boolean canShowAdd(String BM_TAG_ID){
        return packageStatus && status && getAdStatus(BM_TAG_ID);
    }

    //判断各类型广告开关
    public static boolean getAdStatus(String BM_TAG_ID) {
        // Tags not listed default to true. A null tag throws NullPointerException from the string
        // switch.
        switch (BM_TAG_ID){
            case "GMSplashAd" :
                return LConstant.GMSplashAd;
            case "GMBannerAd":
                return LConstant.GMBannerAd;
            case "GMFullVideoAd":
                return LConstant.GMFullVideoAd;
            case "GMInterstitialFullAd":
                return LConstant.GMInterstitialFullAd;
            case "GMNativeAd":
                return LConstant.GMNativeAd;
            case "GMRewardAd":
                return LConstant.GMRewardAd;
            case "GMDrawAd":
                return LConstant.GMDrawAd;
        }
        return true;
    }
    public static boolean canShowAdd(Context context, int ad_location, String BM_TAG_ID){
        // The cooldown test is strict. Example: last stamp 1000, now 1250 gives 250, which is not
        // over 300, so the result is false. At 1301 it is true. A location never stamped reads 0
        // and passes.
        int now = (int) (System.currentTimeMillis()/1000);
        int lastShowTime = SPUtils.getInt(context,"adLocation"+ad_location,0);
        return now-lastShowTime>300 && status && getAdStatus(BM_TAG_ID) && packageStatus;
    }
    public static boolean canShowAdd(Context context, int ad_location){
        int now = (int) (System.currentTimeMillis()/1000);
        int lastShowTime = SPUtils.getInt(context,"adLocation"+ad_location,0);
        return now-lastShowTime>300 && status && packageStatus;
    }
    /**
     * Returns the seconds left in the cooldown, which is negative once it has passed. Example:
     * last 1000, now 1100 gives 200. With either switch off it returns 300.
     */
    public static int getCanShowAddTime(Context context, int ad_location){
        int now = (int) (System.currentTimeMillis()/1000);
        int lastShowTime = SPUtils.getInt(context,"adLocation"+ad_location,0);
        if (status && packageStatus ){
            return 300 - (now-lastShowTime);
        }
        return 300;
    }
    /**
     * Stamps the current time as the start of this location's 300-second cooldown.
     */
    public static void showAd(Context context, int ad_location){
        int now = (int) (System.currentTimeMillis()/1000);
        SPUtils.saveInt(context,"adLocation"+ad_location,now);
    }
    /**
     * Writes the same timestamp as showAd, so removal also starts the cooldown.
     */
    public static void removeAd(Context context, int ad_location){
        int now = (int) (System.currentTimeMillis()/1000);
        SPUtils.saveInt(context,"adLocation"+ad_location,now);
    }

    /**
     * An end time already passed restarts from now plus 600; a future one is extended. Example:
     * end 2000, now 1500 gives 2600; now 2500 gives 3100.
     */
    public static void addPureReadTime(Context context){
        int now = (int) (System.currentTimeMillis()/1000);
        int lastShowTime = SPUtils.getInt(context,"pure_read_endtime",0);
        if (now>lastShowTime){
            SPUtils.saveInt(context,"pure_read_endtime",now+600);
        }else {
            SPUtils.saveInt(context,"pure_read_endtime",lastShowTime+600);
        }
    }
    /**
     * Returns the seconds left until the stored end time, or 0 once it is reached or was never
     * set.
     */
    public static int pureReadModelTime(Context context){
        int now = (int) (System.currentTimeMillis()/1000);
        int lastShowTime = SPUtils.getInt(context,"pure_read_endtime",0);
        if (now>=lastShowTime){
            return 0;
        }else {
            return lastShowTime - now;
        }
    }

}
