// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.wrapper.BridgeFilterWord), written from this project's callers; also serves api.dislike.FilterWordImpl.
package com.bytedance.sdk.openadsdk.api.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.FilterWord;

public class BridgeFilterWord implements FilterWord {
    public BridgeFilterWord(Bridge bridge) {
    }
}
