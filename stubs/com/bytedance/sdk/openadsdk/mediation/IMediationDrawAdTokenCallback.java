// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationDrawAdTokenCallback {
    void onAdTokenLoaded(String adm, IMediationDrawTokenInfo info);

    void onAdTokenLoadedFail(int code, String message);
}
