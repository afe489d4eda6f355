// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.AdConfig), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public interface AdConfig {
    boolean isDebug();

    String getAppId();

    String getAppName();

    String getData();

    String getKeywords();

    int getTitleBarTheme();

    boolean isPaid();

    boolean isAllowShowNotify();

    boolean isSupportMultiProcess();

    boolean isUseTextureView();

    boolean isUseMediation();

    int getPluginUpdateConfig();

    int getAgeGroup();

    int[] getDirectDownloadNetworkType();

    TTCustomController getCustomController();

    MediationConfig getMediationConfig();
}
