// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;

import java.util.List;

public interface MediationNativeManager {
    boolean isReady();

    List<MediationAdLoadInfo> getAdLoadInfo();

    List<MediationAdEcpmInfo> getMultiBiddingEcpm();

    MediationAdEcpmInfo getBestEcpm();

    List<MediationAdEcpmInfo> getCacheList();

    MediationAdEcpmInfo getShowEcpm();

    boolean isExpress();

    void setUseCustomVideo(boolean useCustomVideo);

    boolean hasDislike();

    void setShakeViewListener(MediationShakeViewListener listener);
}
