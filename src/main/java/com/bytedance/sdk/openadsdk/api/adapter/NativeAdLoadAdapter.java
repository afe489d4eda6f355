/*
 * Passes native ad load events to a NativeAdListener and exposes each loaded ad as a TTNativeAd
 * backed by a Bridge. On a successful 1002 event, the List under key 20030 becomes BridgeNativeAd
 * instances; on 1001, the code and message go to onError. Each BridgeNativeAd reads ad data from
 * the ValueSet it takes from its Bridge at construction. It sends actions such as view
 * registration, dislike, download and bidding through bridge.call, with a method number and a
 * ValueSet of arguments. Listener arguments are wrapped in adapter classes before being handed
 * over.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.api.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.api.n.dislike.DislikeListenerAdapter;
import com.bytedance.sdk.openadsdk.api.n.download.AppDownloadListenerAdapter;
import com.bytedance.sdk.openadsdk.api.n.express.ExpressRenderListenerAdapter;
import com.bytedance.sdk.openadsdk.api.n.nativead.NativeAdListenerAdapter;
import com.bytedance.sdk.openadsdk.api.wrapper.BridgeAdDislike;
import com.bytedance.sdk.openadsdk.api.wrapper.BridgeFilterWord;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeDefaultImpl;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdLoadAdapter extends BaseListenerAdapter<TTAdNative.NativeAdListener> {

    public NativeAdLoadAdapter(TTAdNative.NativeAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int event, Result result) {
        // A 1002 that failed or has no result matches no branch and produces no callback.
        if (event == 1002 && result != null && result.isSuccess()) {
            ValueSet values = result.values();
            if (values != null) {
                // The elements are untyped here; convertAds keeps only the Bridge ones.
                List<?> objects = values.objectValue(20030, List.class);
                if (listener != null) {
                    listener.onNativeAdLoad(convertAds(objects));
                }
            }
        } else if (event == 1001) {
            if (listener != null) {
                // With a null result the listener still gets code -10000 and "unknown error".
                listener.onError(result != null ? result.code() : -10000, result != null ? result.message() : "unknown error");
            }
        }

        return super.onEvent(event, result);
    }

    /**
     * Builds one BridgeNativeAd per Bridge element and skips every other element, so [bridgeA,
     * "x", bridgeB] yields two ads. A null input gives null rather than an empty list, and a list
     * with no Bridge elements gives an empty list.
     */
    private List<TTNativeAd> convertAds(List<?> objects) {
        List<TTNativeAd> ad = null;
        if (objects != null) {
            ad = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) instanceof Bridge) {
                    ad.add(new BridgeNativeAd((Bridge) objects.get(i)));
                }
            }
        }
        return ad;
    }

    /**
     * Holds an image's height, width, url and duration as read from an image Bridge; nothing in
     * this class changes them after construction.
     */
    private static final class NativeImage extends TTImage {
        private final int width, height;
        private final String url;
        private double duration = 0;

        /**
         * Height comes before width; every caller in this file passes them in that order.
         */
        public NativeImage(int height, int width, String url, double duration) {
            this.height = height;
            this.width = width;
            this.url = url;
            this.duration = duration;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public String getImageUrl() {
            return url;
        }

        @Override
        public double getDuration() {
            return duration;
        }

        @Override
        public boolean isValid() {
            // Needs both sides positive and a non-empty url, so a 0x200 image or an empty url
            // gives false. Duration plays no part.
            return height > 0 && width > 0 && url != null && url.length() > 0;
        }
    }

    /**
     * TTNativeAd whose getters read the ValueSet taken from the Bridge in the constructor, and
     * whose actions call the Bridge. With a null Bridge, the methods that read values or call the
     * Bridge return null or 0 or do nothing instead of failing.
     */
    public static class BridgeNativeAd implements TTNativeAd {

        protected final Bridge bridge;
        /**
         * Set once in the constructor and not reassigned in this class; stays null when the Bridge
         * is null.
         */
        protected ValueSet values;

        protected boolean hasBridge() {
            return bridge != null;
        }

        protected boolean hasValues() {
            return values != null;
        }

        public BridgeNativeAd(Bridge bridge) {
            this.bridge = bridge;
            // A null Bridge is accepted; values then stays null and each hasValues check below
            // short-circuits.
            if (hasBridge()) {
                values = bridge.values();
            }
        }

        @Override
        public TTImage getVideoCoverImage() {
            if (hasValues()) {
                // Each field comes from a separate call on the nested image Bridge. The (int) and
                // (double) casts unbox the results, so each call must return a non-null number.
                Bridge imageBridge = values.objectValue(6057, Bridge.class);
                if (imageBridge != null) {
                    int height = (int) imageBridge.call(6047, null, null);
                    int width = (int) imageBridge.call(6048, null, null);
                    String url = imageBridge.call(6049, null, null);
                    double duration = (double) imageBridge.call(6050, null, null);
                    return new NativeImage(height, width, url, duration);
                }
            }
            return null;
        }

        @Override
        public Bitmap getAdLogo() {
            if (hasValues()) {
                return values.objectValue(6058, Bitmap.class);
            }
            return null;
        }

        @Override
        public String getTitle() {
            if (hasValues()) {
                return values.stringValue(6059);
            }
            return null;
        }

        @Override
        public String getDescription() {
            if (hasValues()) {
                return values.stringValue(6060);
            }
            return null;
        }

        @Override
        public String getButtonText() {
            if (hasValues()) {
                return values.stringValue(6061);
            }
            return null;
        }

        @Override
        public int getAppScore() {
            if (hasValues()) {
                // Without values this returns 0, the same as a stored score of 0; the count and
                // size getters below behave alike.
                return values.intValue(6062);
            }
            return 0;
        }

        @Override
        public int getAppCommentNum() {
            if (hasValues()) {
                return values.intValue(6063);
            }
            return 0;
        }

        @Override
        public int getAppSize() {
            if (hasValues()) {
                return values.intValue(6064);
            }
            return 0;
        }

        @Override
        public String getSource() {
            if (hasValues()) {
                return values.stringValue(6065);
            }
            return null;
        }

        @Override
        public TTImage getIcon() {
            if (hasValues()) {
                // Built like the video cover image, from the Bridge under 6066 instead of 6057,
                // with the same four image calls.
                Bridge imageBridge = values.objectValue(6066, Bridge.class);
                if (imageBridge != null) {
                    int height = (int) imageBridge.call(6047, null, null);
                    int width = (int) imageBridge.call(6048, null, null);
                    String url = imageBridge.call(6049, null, null);
                    double duration = (double) imageBridge.call(6050, null, null);
                    return new NativeImage(height, width, url, duration);
                }
            }
            return null;
        }

        @Override
        public List<TTImage> getImageList() {
            if (hasValues()) {
                // Only Bridge elements become images, so a list of three with one non-Bridge entry
                // yields two images. An empty list yields an empty list, while a missing list
                // yields null.
                List images = values.objectValue(6067, List.class);
                if (images != null) {
                    List<TTImage> imageList = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        if (images.get(i) instanceof Bridge) {
                            Bridge imageBridge = (Bridge) images.get(i);
                            int height = (int) imageBridge.call(6047, null, null);
                            int width = (int) imageBridge.call(6048, null, null);
                            String url = imageBridge.call(6049, null, null);
                            double duration = (double) imageBridge.call(6050, null, null);
                            imageList.add(new NativeImage(height, width, url, duration));
                        }
                    }
                    return imageList;
                }
            }

            return null;
        }

        @Override
        public int getInteractionType() {
            if (hasValues()) {
                return values.intValue(6068);
            }
            return 0;
        }

        @Override
        public int getImageMode() {
            if (hasValues()) {
                return values.intValue(6069);
            }
            return 0;
        }

        /**
         * A missing 6070 dislike bridge yields no DislikeInfo.
         */
        @Override
        public DislikeInfo getDislikeInfo() {
            DislikeInfo info = null;
            Bridge dislikeBridge = hasValues() ? values.objectValue(6070, Bridge.class) : null;
            if (dislikeBridge != null) {
                // The anonymous DislikeInfo keeps the Bridge and queries it on every call, so
                // filter words and the prompt reflect what the Bridge returns at that moment
                // rather than a snapshot.
                info = new DislikeInfo() {
                    @Override
                    public List<FilterWord> getFilterWords() {
                        List list = dislikeBridge.call(6030, null, List.class);
                        // Both a null and an empty list give null; a non-empty list with no Bridge
                        // elements gives an empty list.
                        if (list != null && list.size() > 0) {
                            List<FilterWord> words = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) instanceof Bridge) {
                                    Bridge bridge = (Bridge) list.get(i);
                                    words.add(new BridgeFilterWord(bridge));
                                }
                            }
                            return words;
                        }
                        return null;
                    }

                    @Override
                    public PersonalizationPrompt getPersonalizationPrompt() {
                        // The prompt's url and name are fetched from this nested Bridge on every
                        // getter call, with methods 6031 and 6033.
                        Bridge promptBridge = dislikeBridge.call(6035, null, Bridge.class);
                        if (promptBridge != null) {
                            return new PersonalizationPrompt() {
                                @Override
                                public String getUrl() {
                                    return promptBridge.call(6031, null, String.class);
                                }

                                @Override
                                public String getName() {
                                    return promptBridge.call(6033, null, String.class);
                                }
                            };
                        }
                        return null;
                    }

                };
            }
            return info;
        }

        @Override
        public ComplianceInfo getComplianceInfo() {
            if (hasValues()) {
                Bridge complianceBridge = values.objectValue(6071, Bridge.class);
                if (complianceBridge != null) {
                    // Each getter forwards to its own method number on the compliance Bridge and
                    // returns that result cast to the requested class; nothing is cached.
                    return new ComplianceInfo() {
                        @Override
                        public String getAppName() {
                            return complianceBridge.call(6052, null, String.class);
                        }

                        @Override
                        public String getAppVersion() {
                            return complianceBridge.call(6053, null, String.class);
                        }

                        @Override
                        public String getDeveloperName() {
                            return complianceBridge.call(6054, null, String.class);
                        }

                        @Override
                        public String getPrivacyUrl() {
                            return complianceBridge.call(6055, null, String.class);
                        }

                        @Override
                        public Map<String, String> getPermissionsMap() {
                            return complianceBridge.call(6056, null, Map.class);
                        }

                        @Override
                        public String getPermissionUrl() {
                            return complianceBridge.call(60561, null, String.class);
                        }
                    };
                }
            }

            return null;
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            if (hasBridge()) {
                // The Activity goes under key 20033, the same key setActivityForDownloadApp,
                // setDislikeCallback and showInteractionExpressAd use.
                ValueSet valueSet = ValueSetBuilder.create().add(20033, activity).build();
                Bridge bridge = this.bridge.call(6072, valueSet, Bridge.class);
                // The returned Bridge is wrapped without a null check, so a BridgeAdDislike comes
                // back whenever hasBridge holds.
                return new BridgeAdDislike(bridge);
            }
            return null;
        }

        @Override
        public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog) {
            if (hasBridge()) {
                ValueSet valueSet = ValueSetBuilder.create().add(20014, dialog).build();
                // Same as the Activity overload, but the custom dialog goes under key 20014 and
                // the method is 6200.
                Bridge bridge = this.bridge.call(6200, valueSet, Bridge.class);
                return new BridgeAdDislike(bridge);
            }
            return null;
        }

        @Override
        public DownloadStatusController getDownloadStatusController() {
            if (hasValues()) {
                Bridge downloadBridge = values.objectValue(6073, Bridge.class);
                if (downloadBridge != null) {
                    return new DownloadStatusController() {
                        @Override
                        public void changeDownloadStatus() {
                            downloadBridge.call(6092, null, null);
                        }

                        @Override
                        public void cancelDownload() {
                            downloadBridge.call(6093, null, null);
                        }
                    };
                }
            }
            return null;
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, View view, AdInteractionListener listener) {
            if (hasBridge()) {
                // The AdInteractionListener is wrapped in a new NativeAdListenerAdapter on each
                // registration, so the Bridge delivers interaction events through its onEvent.
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20015, container)
                        .add(20016, view)
                        .add(20034, new NativeAdListenerAdapter(listener))
                        .build();
                bridge.call(6074, valueSet, null);
            }
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickView, List<View> creativeView, AdInteractionListener listener) {
            if (hasBridge()) {
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20015, container)
                        .add(20018, clickView)
                        .add(20019, creativeView)
                        .add(20034, new NativeAdListenerAdapter(listener))
                        .build();
                // Each registerViewForInteraction overload that calls the Bridge uses its own
                // method number, 6074 to 6078, from fewest to most view arguments.
                bridge.call(6075, valueSet, null);
            }
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickView, List<View> creativeView, View dislikeView, AdInteractionListener listener) {
            if (hasBridge()) {
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20015, container)
                        .add(20018, clickView)
                        .add(20019, creativeView)
                        .add(20022, dislikeView)
                        .add(20034, new NativeAdListenerAdapter(listener))
                        .build();
                bridge.call(6076, valueSet, null);
            }
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickView, List<View> creativeView, List<View> shakeView, View dislikeView, AdInteractionListener listener) {
            if (hasBridge()) {
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20015, container)
                        .add(20020, clickView)
                        .add(20018, creativeView)
                        .add(20019, shakeView)
                        .add(20022, dislikeView)
                        .add(20034, new NativeAdListenerAdapter(listener))
                        .build();
                bridge.call(6077, valueSet, null);
            }
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickView, List<View> creativeView, List<View> shakeView, List<View> logoView, View dislikeView, AdInteractionListener listener) {
            if (hasBridge()) {
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20015, container)
                        .add(20020, clickView)
                        .add(20018, creativeView)
                        .add(20019, shakeView)
                        .add(20021, logoView)
                        .add(20022, dislikeView)
                        .add(20034, new NativeAdListenerAdapter(listener))
                        .build();
                bridge.call(6078, valueSet, null);
            }
        }

        @Override
        public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickView, List<View> creativeView, List<View> shakeView, AdInteractionListener listener, MediationViewBinder binder) {

        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            if (hasBridge()) {
                // The listener is wrapped in an AppDownloadListenerAdapter with no null check
                // first.
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20034, new AppDownloadListenerAdapter(listener))
                        .build();
                bridge.call(6079, valueSet, null);
            }
        }

        @Override
        public void setActivityForDownloadApp(Activity activity) {
            if (hasBridge()) {
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20033, activity)
                        .build();
                bridge.call(6080, valueSet, null);
            }
        }

        @Override
        public View getAdView() {
            if (hasValues()) {
                return values.objectValue(6081, View.class);
            }
            return null;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            if (hasValues()) {
                return values.objectValue(6082, Map.class);
            }
            return null;
        }

        @Override
        public void render() {
            if (hasBridge()) {
                // render and setExpressRenderListener are separate calls, 6083 and 6084; nothing
                // in this class enforces an order between them.
                bridge.call(6083, null, null);
            }
        }

        @Override
        public void setExpressRenderListener(ExpressRenderListener listener) {
            if (hasBridge()) {
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20034, new ExpressRenderListenerAdapter(listener))
                        .build();
                bridge.call(6084, valueSet, null);
            }
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            if (hasBridge()) {
                // The callback, wrapped in a DislikeListenerAdapter, and the Activity travel
                // together in one call, 6085.
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20034, new DislikeListenerAdapter(callback))
                        .add(20033, activity)
                        .build();
                bridge.call(6085, valueSet, null);
            }
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
            if (hasBridge()) {
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20014, dialog)
                        .build();
                bridge.call(6086, valueSet, void.class);
            }
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            if (hasBridge()) {
                ValueSet valueSet = ValueSetBuilder.create()
                        .add(20033, activity)
                        .build();
                bridge.call(6087, valueSet, null);
            }
        }

        @Override
        public void destroy() {
            if (hasBridge()) {
                // Only calls the Bridge; bridge and values stay set, so the getters keep reading
                // the same ValueSet after destroy.
                bridge.call(6091, null, null);
            }
        }

        @Override
        public MediationNativeManager getMediationManager() {
            // Does not touch the Bridge: each call returns a new MediationNativeDefaultImpl, even
            // when the Bridge is null.
            return new MediationNativeDefaultImpl();
        }

        @Override
        public void win(Double price) {
            if (hasBridge()) {
                // Win, loss and setPrice all put the price under 20023; a null price is not
                // checked here.
                ValueSet set = ValueSetBuilder.create().add(20023, price).build();
                bridge.call(6088, set, null);
            }
        }

        @Override
        public void loss(Double price, String lossReason, String adnName) {
            if (hasBridge()) {
                // Loss adds the reason under 20024 and the network name under 20025, next to the
                // price.
                ValueSet set = ValueSetBuilder.create().add(20023, price)
                        .add(20024, lossReason)
                        .add(20025, adnName)
                        .build();
                bridge.call(6089, set, null);
            }
        }

        @Override
        public void setPrice(Double price) {
            if (hasBridge()) {
                ValueSet set = ValueSetBuilder.create().add(20023, price).build();
                bridge.call(6090, set, null);
            }
        }
    }

}
