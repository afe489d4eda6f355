/*
 * Presents a MediationPrivacyConfig to the mediation side as a Bridge. values() builds a fresh
 * ValueSet on every call, with one key per privacy setting, and call ignores its input and returns
 * null. When the config is null, each key gets a fixed default instead.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import java.util.LinkedList;

public class MediationPrivacyConfigImpl implements Bridge {
    private MediationPrivacyConfig privacyConfig;

    public MediationPrivacyConfigImpl(MediationPrivacyConfig config) {
        this.privacyConfig = config;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> tClass) {
        return null;
    }

    @Override
    public ValueSet values() {
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        // The getters run on each values() call, not at construction. With no config, both lists
        // are empty, OAID use is allowed, personal ads are not limited and programmatic
        // recommendation is on.
        builder.add(8476, privacyConfig != null ? privacyConfig.getCustomAppList() : new LinkedList<String>());
        builder.add(8477, privacyConfig != null ? privacyConfig.getCustomDevImeis() : new LinkedList<String>());
        builder.add(8478, privacyConfig != null ? privacyConfig.isCanUseOaid() : true);
        builder.add(8027, privacyConfig != null ? privacyConfig.isLimitPersonalAds() : false);
        builder.add(8028, privacyConfig != null ? privacyConfig.isProgrammaticRecommend() : true);
        return builder.build();
    }
}
