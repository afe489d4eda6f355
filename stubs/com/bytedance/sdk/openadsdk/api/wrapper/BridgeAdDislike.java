// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.wrapper.BridgeAdDislike), written from this project's callers; also serves api.dislike.AdDislikeImpl.
// No dislike dialog exists without an ad, so it never shows.
package com.bytedance.sdk.openadsdk.api.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class BridgeAdDislike implements TTAdDislike {
    public BridgeAdDislike(Bridge bridge) {
    }

    @Override public void setDislikeInteractionCallback(DislikeInteractionCallback callback) { }
    @Override public void setDislikeSource(String source) { }
    @Override public void showDislikeDialog() { }
    @Override public boolean isShow() { return false; }
    @Override public void resetDislikeStatus() { }
}
