/*
 * Builds per-type rotating lists of ad unit ids from LApp's ad config and hands out the current id
 * for each type. init sorts the config entries by adUnitType into six lists and gives any list
 * left empty a single "0" entry, so indexing does not fail once init has run. The screen, splash,
 * reward and banner getters advance their index before returning. The feed and draw getters only
 * read, and CacheADManager advances them. All state is static and shared.
 */
package com.yl.vlibrary.ad;

import com.yl.vlibrary.ad.bean.AdConfigBean;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.utils.LogK;

import java.util.ArrayList;
import java.util.List;

public class LoopAd {
    static List<String> feedAD= new ArrayList<String>();
    static int thisCurrentFeedID=0;
    static List<String> drawAD= new ArrayList<String>();
    static int thisCurrentDrawID=0;
    static List<String> screenAD= new ArrayList<String>();
    static int thisCurrentScreenID=0;

    static List<String> splashAD= new ArrayList<String>();
    static int thisCurrentSplashID=0;

    static List<String> rewardAd= new ArrayList<String>();
    static int thisCurrentRewardID=0;

    static List<String> bannerAd= new ArrayList<String>();
    static int thisCurrentBannerID=0;

    /**
     * Read and cleared by CacheADManager.addAd; one flag is shared by feed and draw.
     */
    static boolean firstReqFeed=true;//首次获取

    public static void init(){
        List<AdConfigBean> bean = LApp.getInstance().getAdList();
        if (bean!=null&&bean.size()>0) {
            // Each entry matches at most one type string; entries with an unknown adUnitType are
            // ignored.
            for (int i = 0; i < bean.size(); i++) {
                if ("GMNativeAd".equals(bean.get(i).adUnitType)) {
                    feedAD.add(bean.get(i).adUnitId);
                }

                if ("GMInterstitialFullAd".equals(bean.get(i).adUnitType)) {
                    screenAD.add(bean.get(i).adUnitId);
                }

                if ("GMSplashAd".equals(bean.get(i).adUnitType)) {
                    splashAD.add(bean.get(i).adUnitId);
                }

                if ("GMDrawAd".equals(bean.get(i).adUnitType)) {
                    drawAD.add(bean.get(i).adUnitId);
                }


                if ("GMRewardAd".equals(bean.get(i).adUnitType)) {
                    rewardAd.add(bean.get(i).adUnitId);
                }

                if ("GMBannerAd".equals(bean.get(i).adUnitType)) {
                    bannerAd.add(bean.get(i).adUnitId);
                }
            }
        }

        // init appends without clearing, so calling it twice duplicates every id.
        if(feedAD.size()==0){
            feedAD.add("0");
        }
        if(screenAD.size()==0){
            screenAD.add("0");
        }
        if(splashAD.size()==0){
            splashAD.add("0");
        }
        if(drawAD.size()==0){
            drawAD.add("0");
        }
        if(rewardAd.size()==0){
            rewardAd.add("0");
        }
        if(bannerAd.size()==0){
            bannerAd.add("0");
        }
    }

    public static void AdFeedIdAdd() {
        // Wraps around: with 3 ids, index 2 goes back to 0. Using >= also resets an index that is
        // past the end.
        if (thisCurrentFeedID >= (feedAD.size() - 1)) {
            thisCurrentFeedID = 0;
        } else {
            thisCurrentFeedID += 1;
        }
    }

    public static String getCurrentFeedID() {
        // Logs on every read; this throws if init has not run and the list is empty.
        LogK.e("thisCurrentFeedID="+thisCurrentFeedID+" feedAD.get(thisCurrentFeedID)="+feedAD.get(thisCurrentFeedID));
        return feedAD.get(thisCurrentFeedID);
    }

    public static void AdDrawIdAdd() {
        if (thisCurrentDrawID >= (drawAD.size() - 1)) {
            thisCurrentDrawID = 0;
        } else {
            thisCurrentDrawID += 1;
        }
    }

    public static String getCurrentDrawID() {
        return drawAD.get(thisCurrentDrawID);
    }

    private static void AdScreenIDAdd() {
        if (thisCurrentScreenID >= (screenAD.size() - 1)) {
            thisCurrentScreenID = 0;
        } else {
            thisCurrentScreenID += 1;
        }
    }

    public static String getCurrentScreenID() {
        // Advancing first means that with ids [A, B, C] successive calls return B, C, A. With a
        // single id, the index stays 0.
        AdScreenIDAdd();
        return screenAD.get(thisCurrentScreenID);
    }


    private static void AdSplashIDAdd() {
        if (thisCurrentSplashID >= (splashAD.size() - 1)) {
            thisCurrentSplashID = 0;
        } else {
            thisCurrentSplashID += 1;
        }
    }

    public static String getCurrentSplashID() {
        AdSplashIDAdd();
        return splashAD.get(thisCurrentSplashID);
    }

    private static void AdRewardIDAdd() {
        if (thisCurrentRewardID >= (rewardAd.size() - 1)) {
            thisCurrentRewardID = 0;
        } else {
            thisCurrentRewardID += 1;
        }
    }

    public static String getCurrentRewardID() {
        AdRewardIDAdd();
        return rewardAd.get(thisCurrentRewardID);
    }

    private static void AdBannerAdd() {
        if (thisCurrentBannerID >= (bannerAd.size() - 1)) {
            thisCurrentBannerID = 0;
        } else {
            thisCurrentBannerID += 1;
        }
    }

    public static String getCurrentBannerID() {
        AdBannerAdd();
        return bannerAd.get(thisCurrentBannerID);
    }
}
