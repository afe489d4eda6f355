/*
 * Adapts a MediationNativeToBannerListener to the Bridge call protocol. When call receives type
 * 8488, it reads the native ad's fields and three bridges out of the ValueSet by numeric key. It
 * wraps them in an anonymous IMediationNativeAdInfo and returns whatever the wrapped listener
 * builds from that object. The plain getters return values captured during that one call.
 * registerView and the two getDislikeDialog methods forward to the captured bridges by packing
 * their arguments into new ValueSets. Any other call type returns null.
 */
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;

import java.util.List;
import java.util.Map;

public class MediationNativeToBannerListenerImpl extends MediationNativeToBannerListener implements Bridge {
    /**
     * Receives every 8488 request. It is not null-checked, so a null listener makes call(8488)
     * throw a NullPointerException.
     */
    private MediationNativeToBannerListener listener;

    public MediationNativeToBannerListenerImpl(MediationNativeToBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public ValueSet values() {
        // This bridge exposes no values of its own; it only answers call.
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        // Only type 8488 is handled; every other type skips straight to the final return null.
        if (type == 8488) {
            // Every value is read once here into a final local, before the listener runs. The
            // getters below return these captured locals rather than querying valueSet again.
            final String title = valueSet.stringValue(8045);
            final String description = valueSet.stringValue(8046);
            final String iconUrl = valueSet.stringValue(8048);
            final String imageUrl = valueSet.stringValue(8050);
            final String callToAction = valueSet.stringValue(8061);
            final double starRating = valueSet.doubleValue(8082);
            // Read as a raw List and handed out by getImageList as List<String>, so nothing here
            // checks that the elements are strings.
            final List imageList = valueSet.objectValue(8053, List.class);
            final String source = valueSet.stringValue(8049);
            final int imageMode = valueSet.intValue(8060);
            final int interactionType = valueSet.intValue(8059);
            // Any of the three bridges may be null. registerView and getDislikeDialog check for
            // that, but getNativeAdAppInfo passes appInfoBridge on without a check.
            final Bridge registerViewListener = valueSet.objectValue(8314, Bridge.class);
            final Bridge appInfoBridge = valueSet.objectValue(8315, Bridge.class);
            final boolean hasDislike = valueSet.booleanValue(8513);
            final Bridge dislikeDialogBridge = valueSet.objectValue(8316, Bridge.class);
            // The cast to T is unchecked; the cls argument is never consulted.
            return (T) listener.getMediationBannerViewFromNativeAd(new IMediationNativeAdInfo() {

                @Override
                public String getTitle() {
                    return title;
                }

                @Override
                public String getDescription() {
                    return description;
                }

                @Override
                public String getIconUrl() {
                    return iconUrl;
                }

                @Override
                public String getImageUrl() {
                    return imageUrl;
                }

                @Override
                public String getActionText() {
                    return callToAction;
                }

                @Override
                public double getStarRating() {
                    return starRating;
                }

                @Override
                public List<String> getImageList() {
                    return imageList;
                }

                @Override
                public String getSource() {
                    return source;
                }

                @Override
                public int getAdImageMode() {
                    return imageMode;
                }

                @Override
                public int getInteractionType() {
                    return interactionType;
                }

                @Override
                public void registerView(Activity activity, ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, MediationViewBinder mediationViewBinder) {
                    // With no register bridge supplied, registerView does nothing and reports
                    // nothing.
                    if (registerViewListener != null) {
                        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                        builder.add(20033, activity);
                        builder.add(8067, viewGroup);
                        builder.add(8068, clickViews);
                        builder.add(8069, creativeViews);
                        builder.add(8070, directDownloadViews);
                        // The binder is wrapped so the far side can read its ids through
                        // MediationViewBinderImpl.values(). A fresh wrapper is made on each
                        // registration.
                        builder.add(8071, new MediationViewBinderImpl(mediationViewBinder));
                        // The call's result is ignored, and null is passed as the expected class.
                        registerViewListener.call(8159, builder.build(), null);
                    }
                }

                @Override
                public MediationNativeAdAppInfo getNativeAdAppInfo() {
                    // Builds a new wrapper on every call, even when appInfoBridge is null.
                    return new MediationNativeAdAppInfoImpl(appInfoBridge);
                }

                @Override
                public boolean hasDislike() {
                    return hasDislike;
                }

                @Override
                public MediationAdDislike getDislikeDialog(Activity activity) {
                    // Returns null rather than a dialog when no dislike bridge was supplied.
                    if (dislikeDialogBridge != null) {
                        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                        builder.add(20033, activity);
                        // Whatever bridge the far side returns is wrapped as it is in
                        // MediationAdDislikeImpl.
                        Bridge bridge = dislikeDialogBridge.call(8514, builder.build(), Bridge.class);
                        return new MediationAdDislikeImpl(bridge);
                    }
                    return null;
                }

                @Override
                public MediationAdDislike getDislikeDialog(Activity activity, Map<String, Object> map) {
                    if (dislikeDialogBridge != null) {
                        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                        builder.add(20033, activity);
                        // This overload adds the caller's map and uses call type 8515 instead of
                        // 8514; otherwise it matches the single-argument version.
                        builder.add(8516, map);
                        Bridge bridge = dislikeDialogBridge.call(8515, builder.build(), Bridge.class);
                        return new MediationAdDislikeImpl(bridge);
                    }
                    return null;
                }
            });
        }


        return null;
    }
}
