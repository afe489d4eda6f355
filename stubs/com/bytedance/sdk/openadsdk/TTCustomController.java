// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTCustomController), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

/** Privacy switches an app may override; by default nothing is allowed or handed out. */
public abstract class TTCustomController {
    public boolean isCanUseWifiState() { return false; }
    public String getMacAddress() { return null; }
    public boolean isCanUseWriteExternal() { return false; }
    public String getDevOaid() { return null; }
    public boolean isCanUseAndroidId() { return false; }
    public String getAndroidId() { return null; }
    public MediationPrivacyConfig getMediationPrivacyConfig() { return null; }
    public boolean isCanUsePermissionRecordAudio() { return false; }
}
