/*
 * Holds one native ad entry for CacheADManager: the unit id, the loaded TTFeedAd if there is one,
 * the time it was saved, and flags.
 */
package com.yl.vlibrary.ad;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class GMNativeADBean {
    /**
     * Set to true when CacheADManager hands out or reserves the entry; a new bean starts false.
     */
    private boolean adUsed;//广告是否使用
    private long saveTime;//广告保存时间
    private String GMNativeADID;//ad id
    /**
     * Null until CacheADManager.addAdLoaded stores a loaded ad.
     */
    private TTFeedAd mGMNativeAD;
    private boolean mGMNativeADShow;//是否展示
    private boolean isList;

    public boolean isList() {
        return isList;
    }

    public void setList(boolean list) {
        isList = list;
    }

    public boolean isAdUsed() {
        return adUsed;
    }

    public void setAdUsed(boolean adUsed) {
        this.adUsed = adUsed;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getGMNativeADID() {
        return GMNativeADID;
    }

    public void setGMNativeADID(String GMNativeADID) {
        this.GMNativeADID = GMNativeADID;
    }

    public TTFeedAd getmGMNativeAD() {
        return mGMNativeAD;
    }

    public void setmGMNativeAD(TTFeedAd mGMNativeAD) {
        this.mGMNativeAD = mGMNativeAD;
    }

    public boolean ismGMNativeADShow() {
        return mGMNativeADShow;
    }

    public void setmGMNativeADShow(boolean mGMNativeADShow) {
        this.mGMNativeADShow = mGMNativeADShow;
    }
}
