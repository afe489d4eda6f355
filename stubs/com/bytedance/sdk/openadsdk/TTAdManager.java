// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTAdManager), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    <T> T getExtra(Class<T> type, Object extra);
}
