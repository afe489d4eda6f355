/*
 * Loads and shows one rewarded video through the TTAdSdk, then reports a single boolean result to
 * a Success listener. init checks the ADUtils gate for "GMRewardAd" and the format of CSJ_ID, and
 * loadRewardAd then requests one vertical ad. Either the load callback or the cached callback
 * passes the ad to showRewardAd, and the shown flag makes sure it is displayed only once.
 * onRewardArrived records whether the reward is valid, and onAdClose reports that value. callBack
 * delivers the result once and then drops the listener, so a close that follows a video error
 * reports nothing.
 */
package com.yl.vlibrary.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yl.vlibrary.ad.util.ADUtils;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.LogK;

public class Ad_Reward_Utils {
    /**
     * Set in the constructor from LoopAd.getCurrentRewardID, which advances the reward rotation,
     * so each new instance can get the next configured unit id.
     */
    private String mAdUnitId;
    private Success listener;
    /**
     * When false, a loaded ad is not shown and the listener is told false instead.
     */
    private boolean load=false;//加载完成后是否展示
    private boolean shown;//本次加载的广告已展示
    private boolean rewarded;//奖励已验证

    public Ad_Reward_Utils() {
        mAdUnitId = LoopAd.getCurrentRewardID();
    }

    public void init(Context context,Success listener) {
        this.listener = listener;
        init(context,true);
    }

    public void init(Context context, boolean load,Success listener) {
        this.listener = listener;
        init(context,load);
    }

    /**
     * Keeps whatever listener is already set, which is null on a new instance, so no result is
     * reported unless a listener was given earlier.
     */
    public void init(Context context) {
        init(context,true);
    }

    public void init(Context context, boolean load) {
        this.load = load;
        String csjId = LConstant.CSJ_ID;
        // The config passes when CSJ_ID is non-empty and either has at most 7 characters or does
        // not end in "0". For example, a 10-character id ending in "0" fails and goes straight to
        // callBack(false).
        boolean isGroMoreAdConfigValid = !TextUtils.isEmpty(csjId) &&
                (csjId.length() <= 7 || !csjId.endsWith("0"));

        if(new ADUtils("GMRewardAd",context).regex()&&isGroMoreAdConfigValid){
            loadRewardAd(context);
        }else {
            callBack(false);
        }
    }

    private void loadRewardAd(Context mContext) {
        // Reset on every load so a reused instance can show again and a reward from the previous
        // ad is not counted.
        shown = rewarded = false;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)//穿山甲广告位ID
                .setAdCount(1)
                //竖屏播放
                .setOrientation(TTAdConstant.VERTICAL)
                //用户id
                .setUserID("user123")
                .build();
        //请求激励视频广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogK.e("onError code = " + code + " message = " + message);
                callBack(false);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogK.e("onRewardVideoAdLoad");
                // Both this and the cached callback call showRewardAd; the ad is shown only once.
                showRewardAd(ad, mContext);

            }

            @Override
            public void onRewardVideoCached() {
                LogK.e("onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                //缓存传递过来的ad
                LogK.e("onRewardVideoCached()");
                showRewardAd(ad, mContext);
            }
        });
    }

    /**
     * One-shot: the listener is nulled after its first call, so any later result from the same ad
     * is dropped.
     */
    private void callBack(boolean isSuccess) {
        if (listener != null) {
            listener.success(isSuccess);
            listener = null;
        }
    }

    private void showRewardAd(TTRewardVideoAd ad, Context context) {
        if (shown) {
            return;
        }
        // With load false, or a null ad, nothing is shown and the caller gets false; shown stays
        // false.
        if (ad != null && load) {
            shown = true;
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    LogK.e("TTRewardVideoAd onAdShow");
                }

                @Override
                public void onAdVideoBarClick() {
                    LogK.e("TTRewardVideoAd onAdVideoBarClick");
                }

                @Override
                public void onAdClose() {
                    LogK.e("TTRewardVideoAd onAdClose");
                    // Closing reports true only when the reward was verified.
                    callBack(rewarded);
                }

                @Override
                public void onVideoComplete() {
                    LogK.e("TTRewardVideoAd onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    LogK.e("TTRewardVideoAd onVideoError");
                    // Reports false at once; the later onAdClose then finds the listener already
                    // null.
                    callBack(false);
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    LogK.e("TTRewardVideoAd onRewardVerify");
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
                    // Read by onAdClose; this is the only place the flag becomes true.
                    rewarded = isRewardValid;
                    LogK.e("TTRewardVideoAd onRewardArrived b=" + isRewardValid + " i=" + rewardType + " bundle=" + bundle);
                }

                @Override
                public void onSkippedVideo() {
                    LogK.e("TTRewardVideoAd onSkippedVideo");
                }
            });
            // The context must really be an Activity, or the cast throws ClassCastException.
            ad.showRewardVideoAd((Activity) context);//必须是Activity
        } else {
            callBack(false);
        }
    }

    public interface Success {
        void success(boolean isSuccess);
    }
}
