/*
 * Exposes a MediationViewBinder's layout id, view ids and extras as a ValueSet through values(),
 * so they can cross the Bridge boundary; call answers nothing and returns null.
 */
package com.bytedance.sdk.openadsdk.mediation;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;

public class MediationViewBinderImpl implements Bridge {
    private MediationViewBinder binder;
    /**
     * Created once and reused, so each values() call adds the same keys to this one builder again
     * before building.
     */
    private MediationValueSetBuilder builder = MediationValueSetBuilder.create();

    public MediationViewBinderImpl(MediationViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public ValueSet values() {
        // With a null binder, nothing is added, and values() builds from whatever the builder
        // already holds.
        if (binder != null) {
            builder.add(8490, binder.layoutId);
            builder.add(8491, binder.titleId);
            builder.add(8492, binder.decriptionTextId);
            builder.add(8493, binder.callToActionId);
            builder.add(8494, binder.iconImageId);
            builder.add(8495, binder.mainImageId);
            builder.add(8496, binder.mediaViewId);
            builder.add(8497, binder.sourceId);
            builder.add(8498, binder.groupImage1Id);
            builder.add(8499, binder.groupImage2Id);
            builder.add(8501, binder.groupImage3Id);
            builder.add(8502, binder.logoLayoutId);
            builder.add(8503, binder.shakeViewContainerId);
            builder.add(8504, binder.extras);
        }

        return builder.build();
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        return null;
    }

}
