/*
 * Presents a bridged banner ad as a TTNativeExpressAd. Outgoing requests go through the wrapped
 * bridge by numeric call type, with null, false or empty fallbacks when the bridge or its answer
 * is missing. These cover the view, destroy, media extras, and the manager's readiness and eCPM
 * queries. getExpressAdView hands this adapter to the far side along with the request. This
 * object's own call method fans events 1008, 1009 and 1014 out to whichever listeners and dislike
 * callback have been set. render does no rendering and reports success at once, and many other
 * interface methods are no-ops.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.banner;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediationBannerAdAdapter implements Bridge, TTNativeExpressAd {

    /**
     * May be null; every outgoing method checks it before calling.
     */
    private final Bridge bridge;

    public MediationBannerAdAdapter(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        // The incoming valueSet and cls are ignored; each event only triggers callbacks.
        switch (type) {
            // Both listener kinds may be set at once, and each is notified independently. They
            // receive a null view and 0 because no details come with the event.
            case 1008: if (expressListener != null) {
                expressListener.onAdShow(null, 0);
            }
                if (adListener != null) {
                    adListener.onAdShow(null, 0);
                }
                break;
            case 1009: if (expressListener != null) {
                expressListener.onAdClicked(null, 0);
            }
                if (adListener != null) {
                    adListener.onAdClicked(null, 0);
                }
                break;
            // A close event first reports a dislike selection at position 0 with the text "ad
            // closed" and true, then tells adListener the ad was dismissed.
            case 1014: if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, "ad closed", true);
            }
            if (adListener != null) {
                adListener.onAdDismiss();
            }
                break;
        }


        // Always null, whether or not the event type matched.
        return null;
    }

    @Override
    public View getExpressAdView() {
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        // Passes this adapter along so the far side has a Bridge on which to send show, click and
        // close events.
        builder.add(8304, this);
        if (bridge != null) {
            // Returns null when there is no bridge or the far side returns no view.
            View view = bridge.call(8113, builder.build(), View.class);
            if (view != null) {
                return view;
            }
        }

        return null;
    }

    @Override
    public void setSlideIntervalTime(int time) {

    }

    /**
     * Set by the two setExpressInteractionListener overloads; setting one leaves the other
     * untouched.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    private TTNativeExpressAd.AdInteractionListener adListener;

    @Override
    public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener) {
        this.expressListener = expressAdInteractionListener;
    }

    @Override
    public void setExpressInteractionListener(TTNativeExpressAd.AdInteractionListener adInteractionListener) {
        this.adListener = adInteractionListener;
    }

    @Override
    public void setVideoAdListener(TTNativeExpressAd.ExpressVideoAdListener expressVideoAdListener) {

    }

    @Override
    public void render() {
        // Success is reported synchronously with a null view and zero size, without consulting the
        // bridge.
        if (expressListener != null) {
            expressListener.onRenderSuccess(null, 0f, 0f);
        }
        if (adListener != null) {
            adListener.onRenderSuccess(null, 0f, 0f);
        }
    }

    @Override
    public void destroy() {
        if (bridge != null) {
            // Only forwards the destroy request; the stored listeners and callback are kept.
            bridge.call(6091, null, Void.class);
        }
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {

    }

    @Override
    public DislikeInfo getDislikeInfo() {
        return null;
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return null;
    }

    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        // The activity is ignored; only the callback is stored for use on event 1014.
        this.dislikeCallback = dislikeInteractionCallback;
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {

    }

    @Override
    public void setDownloadListener(TTAppDownloadListener appDownloadListener) {

    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public int getImageMode() {
        return 0;
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {

    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        if (bridge != null) {
            // Read as a raw Map, so the key and value types are not checked here.
            Map map = bridge.call(8239, null, Map.class);
            if (map != null) {
                return map;
            }
        }

        // Falls back to a new empty HashMap, so callers never get null from this method.
        return new HashMap<>();
    }

    @Override
    public void setPrice(Double price) {

    }

    @Override
    public void win(Double price) {

    }

    @Override
    public void loss(Double price, String lossReason, String winBidder) {

    }

    private MediationNativeManager mediationManager;

    @Override
    public MediationNativeManager getMediationManager() {
        // Built lazily on first request and then reused; every query goes through the outer bridge
        // field.
        if (mediationManager == null) {
            mediationManager = new MediationNativeManager() {
                @Override
                public boolean isReady() {
                    if (bridge != null) {
                        // A missing bridge or a null answer both count as not ready.
                        Boolean b = bridge.call(8199, null, Boolean.class);
                        if (b != null) {
                            return b;
                        }
                    }

                    return false;
                }

                @Override
                public boolean isExpress() {
                    // Reports false without asking the bridge.
                    return false;
                }

                @Override
                public void setUseCustomVideo(boolean useCustom) {

                }

                @Override
                public boolean hasDislike() {
                    return false;
                }

                @Override
                public void setShakeViewListener(MediationShakeViewListener mediationShakeViewListener) {

                }

                @Override
                public List<MediationAdLoadInfo> getAdLoadInfo() {
                    if (bridge != null) {
                        // Unchecked raw List from the bridge; null when there is no bridge or the
                        // far side returns null.
                        return bridge.call(8201, null, List.class);
                    }

                    return null;
                }

                @Override
                public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
                    if (bridge != null) {
                        return bridge.call(8202, null, List.class);
                    }
                    return null;
                }

                @Override
                public MediationAdEcpmInfo getBestEcpm() {
                    if (bridge != null) {
                        // Returns null when there is no bridge.
                        return bridge.call(8203, null, MediationAdEcpmInfo.class);
                    }

                    return null;
                }

                @Override
                public List<MediationAdEcpmInfo> getCacheList() {
                    if (bridge != null) {
                        return bridge.call(8204, null, List.class);
                    }

                    return null;
                }

                @Override
                public MediationAdEcpmInfo getShowEcpm() {
                    if (bridge != null) {
                        return bridge.call(8205, null, MediationAdEcpmInfo.class);
                    }

                    return null;
                }
            };
        }

        return mediationManager;
    }
}
