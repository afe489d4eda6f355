// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTRewardVideoAd), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.Map;

public interface TTRewardVideoAd {
    int getInteractionType();

    void setRewardPlayAgainController(RewardAdPlayAgainController controller);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScenes);

    int getRewardVideoAdType();

    Map<String, Object> getMediaExtraInfo();

    void setDownloadListener(TTAppDownloadListener listener);

    void setShowDownLoadBar(boolean show);

    void setPrice(Double price);

    void win(Double price);

    void loss(Double price, String reason, String bidder);

    long getExpirationTimestamp();

    MediationRewardManager getMediationManager();

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardArrived(boolean verified, int rewardType, Bundle extra);

        void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg);
    }

    interface RewardAdPlayAgainController {
    }
}
