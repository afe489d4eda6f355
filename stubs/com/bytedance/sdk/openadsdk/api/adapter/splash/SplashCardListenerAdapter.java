// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.adapter.splash.SplashCardListenerAdapter): a listener adapter that hands no events on (no splash ad is ever served).
package com.bytedance.sdk.openadsdk.api.adapter.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;

public class SplashCardListenerAdapter extends BaseListenerAdapter<CSJSplashAd.SplashCardListener> {
    public SplashCardListenerAdapter(CSJSplashAd.SplashCardListener listener) {
        super(listener);
    }
}
