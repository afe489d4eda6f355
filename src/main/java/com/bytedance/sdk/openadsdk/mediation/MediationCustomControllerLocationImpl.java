/*
 * Exposes a LocationProvider's coordinates as a bridge value set, with latitude under key 8481 and
 * longitude under 8482; both are 0.0 when no provider was given, and calls return null.
 */
package com.bytedance.sdk.openadsdk.mediation;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;

public class MediationCustomControllerLocationImpl implements Bridge {

    private LocationProvider locationProvider;

    public MediationCustomControllerLocationImpl(LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    @Override
    public ValueSet values() {
        MediationValueSetBuilder b = MediationValueSetBuilder.create();
        // Coordinates are read again on each values() call, so they follow the provider's current
        // answers rather than a snapshot.
        b.add(8481, this.locationProvider != null ? this.locationProvider.getLatitude() : 0.0D);
        b.add(8482, this.locationProvider != null ? this.locationProvider.getLongitude() : 0.0D);
        return b.build();
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        return null;
    }
}
