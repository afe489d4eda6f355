// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bytedance.sdk.openadsdk.api.ValueSetBuilder;

public class MediationValueSetBuilder extends ValueSetBuilder {
    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }
}
