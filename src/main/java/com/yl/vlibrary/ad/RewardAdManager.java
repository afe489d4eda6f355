/*
 * Loads and shows one rewarded video through the ad SDK and reports the outcome to a CallBack.
 * loadAd first asks ADUtils whether the reward ad may run, then builds a slot from the reward code
 * id given by LoopAd and requests the video. A loaded video goes to showRewardAd, which installs
 * an interaction listener and shows it. Failure paths and the user closing the ad end in
 * CallBack.close(), while onRewardArrived() is a separate signal for a valid reward, so a caller
 * can see the reward first and then the close.
 */
package com.yl.vlibrary.ad;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.yl.vlibrary.ad.util.ADUtils;

public class RewardAdManager {

    public static void loadAd(Activity activity, CallBack callBack) {
        // When regex() is false no request is made, and the caller still gets close() so it can
        // carry on as if the ad had ended.
        if (!new ADUtils("GMRewardAd", activity).regex()) {
            callBack.close();
            return;
        }
        String currentRewardID = LoopAd.getCurrentRewardID();
        // A new loader is created on each call, bound to the same activity that later hosts the
        // shown ad.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(currentRewardID)
                .setUserID("rewardTestId")
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder().build())
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // The load error code and message are dropped; the caller only sees close().
                callBack.close();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                //广告加载完成，调用showRewardVideoAd方法展示广告
                showRewardAd(ttRewardVideoAd, activity, callBack);
            }


            // Both cached callbacks are left empty, because showing starts from
            // onRewardVideoAdLoad rather than after caching.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }


    private static void showRewardAd(TTRewardVideoAd ttRewardVideoAd, Activity activity, CallBack callBack) {

        // A null or not ready ad is reported through close().
        if (ttRewardVideoAd != null) {
            boolean ready = ttRewardVideoAd.getMediationManager().isReady();
            //模版广告需要使用 isReady() 接口检测广告是否加载完成
            if (ready) {
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        callBack.close();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error ends the flow like a close, and no reward is signalled
                        // unless onRewardArrived has already run.
                        callBack.close();
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }


                    @Override
                    public void onSkippedVideo() {

                    }

                    // Reward is signalled here rather than in onRewardVerify, only when the flag says it
                    // is valid; amount and bundle are not checked, and close() still follows when the
                    // ad is closed.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
                        if (isRewardValid) {
                            callBack.onRewardArrived();
                        }
                    }

                });
                // The listener is set before showing so that the close and reward callbacks reach
                // the caller.
                ttRewardVideoAd.showRewardVideoAd(activity);
            } else {
                callBack.close();
            }
        } else {
            callBack.close();
        }
    }


    /**
     * Callers should treat close() as the end of the flow on every path; onRewardArrived() may
     * come before it when the SDK reports a valid reward.
     */
    public interface CallBack {
        void close();


        /**
         * 奖励到了
         */
        void onRewardArrived();
    }

}
