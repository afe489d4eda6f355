// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTAdConfig), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/** Holds what the Builder sets; the other settings keep their defaults. */
public class TTAdConfig implements AdConfig {
    private String appId;
    private String appName;
    private boolean debug;
    private boolean useMediation;
    private MediationConfig mediationConfig;

    @Override public boolean isDebug() { return debug; }
    @Override public String getAppId() { return appId; }
    @Override public String getAppName() { return appName; }
    /**
     * Data, keywords, paid, notify, title bar theme, multi-process, texture view, download network
     * types and custom controller have no Builder setters here and return fixed values, whereas
     * the SDK's Builder sets each of them.
     */
    @Override public String getData() { return null; }
    @Override public String getKeywords() { return null; }
    @Override public int getTitleBarTheme() { return 0; }
    @Override public boolean isPaid() { return false; }
    @Override public boolean isAllowShowNotify() { return false; }
    @Override public boolean isSupportMultiProcess() { return false; }
    @Override public boolean isUseTextureView() { return false; }
    @Override public boolean isUseMediation() { return useMediation; }
    @Override public int getPluginUpdateConfig() { return 0; }
    @Override public int getAgeGroup() { return 0; }
    @Override public int[] getDirectDownloadNetworkType() { return null; }
    @Override public TTCustomController getCustomController() { return null; }
    @Override public MediationConfig getMediationConfig() { return mediationConfig; }

    public Object getInjectionAuth() {
        return null;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder useMediation(boolean useMediation) { config.useMediation = useMediation; return this; }
        public Builder setMediationConfig(MediationConfig mediationConfig) { config.mediationConfig = mediationConfig; return this; }

        public TTAdConfig build() {
            return config;
        }
    }
}
