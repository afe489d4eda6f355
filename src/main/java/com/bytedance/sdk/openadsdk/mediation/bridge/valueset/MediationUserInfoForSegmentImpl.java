/*
 * Presents a MediationConfigUserInfoForSegment to the mediation side as a Bridge. values() copies
 * each field of the user info into a new ValueSet under its own key, and call ignores its input
 * and returns null. When the user info is null, each key still gets a value.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.HashMap;

public class MediationUserInfoForSegmentImpl implements Bridge {
    private MediationConfigUserInfoForSegment userInfoForSegment;

    public MediationUserInfoForSegmentImpl(MediationConfigUserInfoForSegment userInfoForSegment) {
        this.userInfoForSegment = userInfoForSegment;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> tClass) {
        return null;
    }

    @Override
    public ValueSet values() {
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        // With no user info, the defaults are an empty map of custom infos, age 0 and empty
        // strings for channel, sub-channel, user id, gender and user value group. The getters run
        // again on every values() call.
        builder.add(8468, userInfoForSegment != null ? userInfoForSegment.getCustomInfos() : new HashMap());
        builder.add(8469, userInfoForSegment != null ? userInfoForSegment.getAge() : 0);
        builder.add(8470, userInfoForSegment != null ? userInfoForSegment.getChannel() : "");
        builder.add(8471, userInfoForSegment != null ? userInfoForSegment.getSubChannel() : "");
        builder.add(8472, userInfoForSegment != null ? userInfoForSegment.getUserId() : "");
        builder.add(8473, userInfoForSegment != null ? userInfoForSegment.getGender() : "");
        builder.add(8474, userInfoForSegment != null ? userInfoForSegment.getUserValueGroup() : "");
        return builder.build();
    }


}
