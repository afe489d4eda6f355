// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

/** Defaults as MediationPrivacyConfigImpl sends them when no config is given. */
public class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() { return false; }
    public boolean isProgrammaticRecommend() { return true; }
    public List<String> getCustomAppList() { return null; }
    public List<String> getCustomDevImeis() { return null; }
    public boolean isCanUseOaid() { return true; }
}
