// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.ComplianceInfo), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface ComplianceInfo {
    String getAppName();

    String getAppVersion();

    String getDeveloperName();

    String getPrivacyUrl();

    Map<String, String> getPermissionsMap();

    String getPermissionUrl();
}
