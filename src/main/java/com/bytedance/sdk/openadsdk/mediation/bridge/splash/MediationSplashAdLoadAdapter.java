/*
 * Turns mediation load events into CSJSplashAdListener callbacks. onEvent maps the codes for load
 * failure, load success, render success and render failure. Any other code, and a load-success
 * event whose result is missing or unsuccessful, is handed to AdLoadAdapter. On render success,
 * the ad's bridge is wrapped in a MediationSplashAdAdapter, which is given to the listener.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.splash;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.api.adapter.AdLoadAdapter;

/**
 * 从Mediation中加载广告的时候适用，cover mediation中的方法
 */
public class MediationSplashAdLoadAdapter extends AdLoadAdapter<TTAdNative.CSJSplashAdListener> {
    /**
     * Created on the first render success and kept afterwards. A later 1006 event reuses this
     * wrapper around the first bridge, even if its values carry a different one.
     */
    private MediationSplashAdAdapter splashAdAdapter;

    public MediationSplashAdLoadAdapter(TTAdNative.CSJSplashAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int type, Result result) {
        switch (type) {
            case 1001:
                //load failed
                if (listener != null) {
                    // Used when result is null, giving CSJAdError(-10000, "unknown error").
                    // Otherwise the code and message are taken from the result as they are.
                    int code = -10000;
                    String msg = "unknown error";
                    if (result != null) {
                        code = result.code();
                        msg = result.message();
                    }
                    listener.onSplashLoadFail(new CSJAdError(code, msg));
                }
                break;
            case 1002:
                //load succeeded; an unsuccessful result is handled by the base class
                if (result != null && result.isSuccess()) {
                    if (listener != null) {
                        listener.onSplashLoadSuccess();
                    }
                } else {
                    return super.onEvent(type, result);
                }
                break;
            case 1006:
                //onRenderSuccess
                ValueSet values = result.values();
                if (values != null) {
                    // The ad's bridge is read under key 20004. A null bridge still yields an
                    // adapter, whose methods then return their defaults.
                    Bridge bridge = values.objectValue(20004, Bridge.class);
                    if (splashAdAdapter == null) {
                        splashAdAdapter = new MediationSplashAdAdapter(bridge);
                    }
                    if (listener != null) {
                        listener.onSplashRenderSuccess(splashAdAdapter);
                    }
                }
                break;
            case 1007:
                //onRenderFail
                if (listener != null) {
                    int code = -10000;
                    String msg = "unknown error";
                    if (result != null) {
                        code = result.code();
                        msg = result.message();
                    }
                    // Null is passed as the ad argument, even if an adapter was created by an
                    // earlier render success.
                    listener.onSplashRenderFail(null, new CSJAdError(code, msg));
                }
                break;
            default:
                return super.onEvent(type, result);
        }
        // Events handled here return a null ValueSet. Only the delegated paths return the base
        // class's value.
        return null;
    }
}
