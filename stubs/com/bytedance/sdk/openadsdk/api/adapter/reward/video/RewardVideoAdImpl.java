// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.adapter.reward.video.RewardVideoAdImpl): the reward ad wrapper, served by the first commit's
// MediationRewardAdAdapter (same constructor and interface).
package com.bytedance.sdk.openadsdk.api.adapter.reward.video;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.reward.MediationRewardAdAdapter;

public class RewardVideoAdImpl extends MediationRewardAdAdapter {
    public RewardVideoAdImpl(Bridge bridge) {
        super(bridge);
    }
}
