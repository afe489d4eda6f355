// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.adapter.fullscreen.impl.BridgeFullScreenVideoAd): the full-screen ad wrapper, served by the first
// commit's MediationInterstitialFullAdAdapter (same constructor and interface).
package com.bytedance.sdk.openadsdk.api.adapter.fullscreen.impl;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.interstitialfull.MediationInterstitialFullAdAdapter;

public class BridgeFullScreenVideoAd extends MediationInterstitialFullAdAdapter {
    public BridgeFullScreenVideoAd(Bridge bridge) {
        super(bridge);
    }
}
