// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.LocationProvider), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
