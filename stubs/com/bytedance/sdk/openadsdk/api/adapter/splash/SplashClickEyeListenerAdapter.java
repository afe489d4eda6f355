// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.adapter.splash.SplashClickEyeListenerAdapter): a listener adapter that hands no events on (no splash ad is ever served).
package com.bytedance.sdk.openadsdk.api.adapter.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;

public class SplashClickEyeListenerAdapter extends BaseListenerAdapter<CSJSplashAd.SplashClickEyeListener> {
    public SplashClickEyeListenerAdapter(CSJSplashAd.SplashClickEyeListener listener) {
        super(listener);
    }
}
