/*
 * Wraps a mediation Bridge as a CSJSplashAd so callers can use the mediated ad like a regular
 * splash ad. The show and get methods forward to that bridge under fixed call codes, packing the
 * container, the activity or this adapter into a ValueSet. In the other direction, the mediation
 * side calls this object's own call method with event codes, which are relayed to the listeners
 * kept by the setters. Listeners are plain fields read only when an event arrives, so one set
 * after showing still receives later events. The forwarding methods check the bridge first and
 * fall back to an empty array, null or an empty map.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.splash;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 包装开屏广告，cover mediation中的方法
 */
public class MediationSplashAdAdapter implements Bridge, CSJSplashAd {
    /**
     * Mediation-side object that all ad operations are forwarded to. It may be null, in which case
     * the forwarding methods do nothing or return their defaults.
     */
    private Bridge bridge;

    /**
     * These three listeners are read only in call. Each starts as null, which turns its matching
     * events into no-ops.
     */
    private CSJSplashAd.SplashAdListener splashAdListener;
    private CSJSplashAd.SplashClickEyeListener splashClickEyeListener;
    private CSJSplashAd.SplashCardListener splashCardListener;

    public MediationSplashAdAdapter(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void setSplashAdListener(CSJSplashAd.SplashAdListener splashInteractionListener) {
        this.splashAdListener = splashInteractionListener;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public int[] getSplashClickEyeSizeToDp() {
        if (bridge != null) {
            // A null reply is turned into an empty array, so callers can read the length without a
            // null check.
            int[] ints = bridge.call(6145, null, int[].class);
            return ints == null ? new int[0] : ints;
        }
        return new int[0];
    }

    @Override
    public void startClickEye() {
        if (bridge != null) {
            bridge.call(6149, null, Void.class);
        }
    }

    @Override
    public void setSplashClickEyeListener(CSJSplashAd.SplashClickEyeListener splashClickEyeInteractionListener) {
        this.splashClickEyeListener = splashClickEyeInteractionListener;
    }

    @Override
    public void setSplashCardListener(CSJSplashAd.SplashCardListener splashCardInteractionListener) {
        this.splashCardListener = splashCardInteractionListener;
    }

    @Override
    public void showSplashView(ViewGroup container) {
        Log.i("TTMediationSDK", "MediationSplashAdAdapter showSplashView");
        if (bridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(20060, container);
            // The container and this adapter travel together in one ValueSet. Without a bridge,
            // nothing is sent and nothing is shown.
            builder.add(8304, this);
            bridge.call(6152, builder.build(), Void.class);
        }
    }

    @Override
    public void showSplashClickEyeView(ViewGroup container) {
        Log.i("TTMediationSDK", "MediationSplashAdAdapter showSplashClickEyeView");
        if (bridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(20060, container);
            builder.add(8304, this);
            bridge.call(6153, builder.build(), Void.class);
        }
    }

    @Override
    public void showSplashCardView(ViewGroup container, Activity activity) {
        Log.i("TTMediationSDK", "MediationSplashAdAdapter showSplashCardView");
        if (bridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(20060, container);
            // The card variant differs from the other two show methods only by also carrying the
            // activity, under key 20033.
            builder.add(20033, activity);
            builder.add(8304, this);
            bridge.call(6154, builder.build(), Void.class);
        }
    }

    @Override
    public void hideSkipButton() {

    }

    @Override
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    @Override
    public MediationSplashManager getMediationManager() {
        // A new manager is built on every call, and its constructor sends itself to the bridge, so
        // each call repeats that hand-off.
        return new MediationSplashManagerImpl(bridge);
    }

    @Override
    public View getSplashView() {
        Log.i("TTMediationSDK", "MediationSplashAdAdapter getSplashView");
        if (bridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8304, this);
            // The view is whatever the bridge hands back and may be null. The three view getters
            // differ only in their call code.
            return bridge.call(6140, builder.build(), View.class);
        }
        return null;

    }

    @Override
    public View getSplashClickEyeView() {
        Log.i("TTMediationSDK", "MediationSplashAdAdapter getSplashClickEyeView");
        if (bridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8304, this);
            return bridge.call(6141, builder.build(), View.class);
        }
        return null;
    }

    @Override
    public View getSplashCardView() {
        Log.i("TTMediationSDK", "MediationSplashAdAdapter getSplashCardView");
        if (bridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8304, this);
            return bridge.call(6142, builder.build(), View.class);
        }
        return null;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Log.i("TTMediationSDK", "MediationSplashAdAdapter getMediaExtraInfo");
        if (bridge != null) {
            // The map comes straight from the bridge. The empty HashMap is returned only when
            // there is no bridge at all.
            return bridge.call(8239, null, Map.class);
        }
        return new HashMap<>();
    }

    @Override
    public void win(Double price) {

    }

    @Override
    public void loss(Double price, String lossReason, String winBidder) {

    }

    @Override
    public void setPrice(Double price) {

    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> tClass) {
        // Each event code triggers at most one listener callback, args is never read and the
        // result is always null. Codes 1008 and 1009 report show and click. Code 1019 reports a
        // close with type 1 and code 1011 reports a close with type 2.
        switch (type) {
            case 1009:
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdClick(this);
                }
                break;
            case 1008:
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdShow(this);
                }
                break;
            case 1017:
                break;
            case 1019:
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdClose(this, 1);
                }
                break;
            case 1011:
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdClose(this, 2);
                }
                break;
            // Codes 1051, 1052 and 1076 go to the click-eye listener. Codes 1071, 1072 and 1075 go
            // to the card listener.
            case 1051:
                if (splashClickEyeListener != null) {
                    splashClickEyeListener.onSplashClickEyeReadyToShow(this);
                }
                break;
            case 1052:
                if (splashClickEyeListener != null) {
                    splashClickEyeListener.onSplashClickEyeClose();
                }
                break;
            case 1071:
                if (splashCardListener != null) {
                    splashCardListener.onSplashCardReadyToShow(this);
                }
                break;
            case 1072:
                if (splashCardListener != null) {
                    splashCardListener.onSplashCardClose();
                }
                break;
            case 1073:
                break;
            case 1074:
                break;
            case 1075:
                if (splashCardListener != null) {
                    splashCardListener.onSplashCardClick();
                }
                break;
            case 1076:
                if (splashClickEyeListener != null) {
                    splashClickEyeListener.onSplashClickEyeClick();
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
