// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.IMediationDrawTokenInfo), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.TTAdNative;

public interface IMediationDrawTokenInfo {
    void loadDrawAdByAdm(String adm, TTAdNative.DrawFeedAdListener listener);
}
