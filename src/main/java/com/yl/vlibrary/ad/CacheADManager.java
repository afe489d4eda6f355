/*
 * Keeps a static list of GMNativeADBean entries for "draw" and "feed" native ads, shared across
 * the app. requestHaveAD hands out the first unused entry and marks it used. When no entry is
 * free, it appends a used entry holding the next unit id from LoopAd and returns null, leaving the
 * load to the caller. addAdLoaded later stores the loaded TTFeedAd under its unit id, replacing
 * the matching entry or appending a new one, and removeAD drops an entry by id. getContentID
 * passes its match back through the static contentID. init must run before anything is added.
 */
package com.yl.vlibrary.ad;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yl.vlibrary.utils.LogK;

import java.util.ArrayList;
import java.util.List;

public class CacheADManager {
    private static List<GMNativeADBean> mGMNativeADBean;
    private static int contentID=-1;

    public static void init() {
        mGMNativeADBean = new ArrayList<GMNativeADBean>();
    }

    public static List<GMNativeADBean> getAdBean() {
        return mGMNativeADBean;
    }

    public static GMNativeADBean requestHaveAD(String fragName) {
        long currentTime = System.currentTimeMillis();
        GMNativeADBean gmNativeADBean = null;
        // Any name other than "draw" or "feed" returns null without touching the list.
        switch (fragName) {
            case "draw":
            case "feed":
                if (getAdBean() != null && getAdBean().size() > 0) {
                    int valid = -1;
                    // The first unused entry wins. For example, with entries [used, unused,
                    // unused], index 1 is returned.
                    for (int i = 0; i < getAdBean().size(); i++) {
                        if (getAdBean().get(i).isAdUsed() == false) {
                            valid = i;
                            break;
                        }
                    }

                    if (valid != -1) {//有可用的
                        gmNativeADBean = getAdBean().get(valid);
                        gmNativeADBean.setAdUsed(true);
                        getAdBean().set(valid, gmNativeADBean);
                    } else {//不够了 增加
                        // In this branch, and in the empty-list branch, the method returns null;
                        // the caller only gets an entry when one was free.
                        addAd(fragName, currentTime);
                    }
                    break;
                } else {//一条也没有
                    addAd(fragName, currentTime);
                    break;
                }
        }
        return gmNativeADBean;
    }

    private static void addAd(String fragName, long currentTime) {
        GMNativeADBean bean = new GMNativeADBean();
        switch (fragName) {
            case "draw":
                bean.setGMNativeADID(LoopAd.getCurrentDrawID());
                break;
            case "feed":
                bean.setGMNativeADID(LoopAd.getCurrentFeedID());
                break;
        }
        bean.setSaveTime(currentTime);
        // Marked used so requestHaveAD never hands out this entry, which has no ad yet.
        bean.setAdUsed(true);
        mGMNativeADBean.add(bean);

        // The first add of either type keeps the current LoopAd index; every later add advances
        // the draw or feed rotation. The flag is shared, so only one add across both types skips
        // the advance.
        if (LoopAd.firstReqFeed) {
            LoopAd.firstReqFeed = false;
        } else {
            switch (fragName) {
                case "draw":
                    LoopAd.AdDrawIdAdd();
                    break;
                case "feed":
                    LoopAd.AdFeedIdAdd();
                    break;
            }
        }
    }

    private static void addAd(String fragName, String NativeADID, long currentTime, TTFeedAd mTTFeedAd) {
        GMNativeADBean bean = new GMNativeADBean();
        bean.setGMNativeADID(NativeADID);
        bean.setmGMNativeAD(mTTFeedAd);
        bean.setSaveTime(currentTime);
        // adUsed keeps its default of false, so requestHaveAD can hand this entry out.
        mGMNativeADBean.add(bean);
    }

    public static void removeAD(String fragName, String NativeADID) {
        switch (fragName) {
            case "draw":
            case "feed":
                // Reset because getContentID writes contentID only on a match.
                contentID = -1;
                if (getContentID(NativeADID)) {
                    mGMNativeADBean.remove(contentID);
                    LogK.e("移除该广告");
                }
                break;
        }
    }

    public static void addAdLoaded(String fragName, String NativeADID, TTFeedAd mTTFeedAd) {
        switch (fragName) {
            case "draw":
            case "feed":
                contentID = -1;
                if (getContentID(NativeADID)) {
                    GMNativeADBean bean = new GMNativeADBean();
                    bean.setmGMNativeAD(mTTFeedAd);
                    bean.setSaveTime(System.currentTimeMillis());
                    bean.setGMNativeADID(NativeADID);
                    // Replaces the whole bean, so adUsed returns to false and the loaded ad
                    // becomes available to requestHaveAD.
                    mGMNativeADBean.set(contentID, bean);
                } else {
                    addAd(fragName, NativeADID, System.currentTimeMillis(), mTTFeedAd);
                }
                break;
        }
    }

    public static void clearAD(String fragName) {
        switch (fragName) {
            case "draw":
            case "feed":
                break;
        }
    }

    /**
     * The loop keeps scanning after a match, so the last match wins. For example, ids [A, B, A]
     * searched for A set contentID to 2. ADID must be non-null, or equals throws.
     */
    private static boolean getContentID(String ADID) {
        boolean isHave = false;
        if (mGMNativeADBean != null && mGMNativeADBean.size() > 0) {
            for (int i = 0; i < mGMNativeADBean.size(); i++) {
                if (ADID.equals(mGMNativeADBean.get(i).getGMNativeADID())) {
                    isHave = true;
                    contentID=i;
                }
            }
        }
        return isHave;
    }
}
