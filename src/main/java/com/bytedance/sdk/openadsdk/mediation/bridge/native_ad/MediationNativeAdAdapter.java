/*
 * Wraps a Bridge handle to one loaded native ad and exposes it as a TTFeedAd. Ad fields such as
 * title, icon, images and compliance data are read from the ValueSet that the bridge returns once
 * at construction. Actions such as render, destroy, view registration, dislike and custom video
 * reports are sent the other way, as bridge.call with an integer code and a ValueSet of arguments
 * built by MediationValueSetBuilder. Events come back in through this object's own call method,
 * which routes each code to whichever listener the app has stored through a setter. Every listener
 * starts as null and each dispatch branch skips a null listener, so events handled before the
 * matching setter runs reach nobody.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves two sides at once: the app sees a TTFeedAd, and the bridge sees a Bridge whose call
 * method receives events. Because values() returns null, call is the only part of the Bridge side
 * that carries anything.
 */
public class MediationNativeAdAdapter implements Bridge, TTFeedAd {

    /**
     * Handle to the underlying ad. It may be null; methods that check it then do nothing, and
     * getters return null, 0 or an empty collection.
     */
    private Bridge bridge;

    /**
     * Receives the dislike events 8188, 8189 and 8190 and is set by setDislikeCallback. It is kept
     * apart from dislikeDialogCallback, which receives 8132, 8184 and 8185 from the dialog
     * returned by getDislikeDialog(Activity).
     */
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public MediationNativeAdAdapter(Bridge bridge) {
        this.bridge = bridge;
        if (bridge != null) {
            // The values are captured only here; every getter below reads this snapshot and none
            // of them refreshes it.
            valueSet = bridge.values();
            MediationValueSetBuilder mediationValueSetBuilder = MediationValueSetBuilder.create();
            // Hands this adapter to the bridge under key 8031 through call 8304; the reply is
            // discarded.
            mediationValueSetBuilder.add(8031, this);
            bridge.call(8304, mediationValueSetBuilder.build(), Void.class);
        }
    }

    @Override
    public ValueSet values() {
        // The adapter exposes no values of its own to the bridge.
        return null;
    }

    /**
     * Routes an event code from the bridge to the matching stored listener, reading its arguments
     * from value by integer keys. Unknown codes, and codes whose listener is null, are ignored.
     * Every path ends at checkClassType(type), so the return value depends only on the requested
     * type and not on the event. Branches that read arguments need a non-null value.
     */
    @Override
    public <T> T call(int call, ValueSet value, Class<T> type) {
        if (call == 8145) {//type_video_on_ad_start_play
            if (videoAdListener != null) {
                videoAdListener.onVideoAdStartPlay(this);
            }
        } else if (call == 8146) {//type_video_on_ad_paused
            if (videoAdListener != null) {
                videoAdListener.onVideoAdPaused(this);
            }
        } else if (call == 8150) {//type_video_on_ad_continue_play
            if (videoAdListener != null) {
                videoAdListener.onVideoAdContinuePlay(this);
            }
        } else if (call == 8118) {//type_video_complete
            if (videoAdListener != null) {
                videoAdListener.onVideoAdComplete(this);
            }
        } else if (call == 8117) {//type_video_error
            if (videoAdListener != null) {
                int errorCode = value.intValue(8014);
                String errorMsg = value.stringValue(8015);
                videoAdListener.onVideoError(errorCode, -1);
            }
        } else if (call == 8154) {//type_video_on_ad_progress_update
            if (videoAdListener != null) {
                long current = value.longValue(8072);
                long duration = value.longValue(8073);
                videoAdListener.onProgressUpdate(current, duration);
            }
        } else if (call == 8132) {//type_dislike_express_selected
            // The position and message are read before the null check, so value must be non-null
            // here even when no dialog callback is registered.
            int pos = value.intValue(8076);
            String selectedMsg = value.stringValue(8077);
            if (dislikeDialogCallback != null) {
                dislikeDialogCallback.onSelected(pos, selectedMsg, false);
            }
        } else if (call == 8184) {//type_dislike_dialog_express_cancel
            if (dislikeDialogCallback != null) {
                dislikeDialogCallback.onCancel();
            }
        } else if (call == 8185) {//type_dislike_dialog_express_show
            if (dislikeDialogCallback != null) {
                dislikeDialogCallback.onShow();
            }
        } else if (call == 8186) {//type_on_ad_creative_click_native
            if (adInteractionListener != null) {
                // The view argument is null, so a listener must not depend on it for these
                // bridge-driven events.
                adInteractionListener.onAdCreativeClick(null, this);
            }

        } else if (call == 8130) {//type_on_ad_click_express
            // Only a MediationExpressRenderListener receives the click; a plain
            // ExpressRenderListener is skipped. Both listeners can fire for one event, the render
            // listener first and the interaction listener second.
            if (expressRenderListener instanceof MediationExpressRenderListener) {
                ((MediationExpressRenderListener) expressRenderListener).onAdClick();
            }
            if (adInteractionListener != null) {
                adInteractionListener.onAdClicked(null, this);
            }
        } else if (call == 8113) {//type_on_ad_show_express
            // Show is routed the same way as click: the mediation render listener is notified
            // first, then the interaction listener.
            if (expressRenderListener instanceof MediationExpressRenderListener) {
                ((MediationExpressRenderListener) expressRenderListener).onAdShow();
            }
            if (adInteractionListener != null) {
                adInteractionListener.onAdShow(this);
            }
        } else if (call == 8152) {//type_download_idle
            if (downloadListener != null) {
                downloadListener.onIdle();
            }
        } else if (call == 8187) {//type_download_active
            if (downloadListener != null) {
                long total = value.longValue(8062);
                int current = value.intValue(8063);
                int percent = value.intValue(8064);
                int status = value.intValue(8065);
                downloadListener.onDownloadActive(total, current, "", "");
            }
        } else if (call == 8158) {//type_download_pause
            if (downloadListener != null) {
                // The download events share their keys: 8062 is the total as a long, 8063 the
                // current amount as an int, 8066 the name and 8056 the app name.
                long total = value.longValue(8062);
                int current = value.intValue(8063);
                String name = value.stringValue(8066);
                String appName = value.stringValue(8056);
                downloadListener.onDownloadPaused(total, current, name, appName);
            }
        } else if (call == 8157) {//type_download_fail
            if (downloadListener != null) {
                long total = value.longValue(8062);
                int current = value.intValue(8063);
                String name = value.stringValue(8066);
                String appName = value.stringValue(8056);
                downloadListener.onDownloadFailed(total, current, name, appName);
            }
        } else if (call == 8155) {//type_download_finish
            if (downloadListener != null) {
                long total = value.longValue(8062);
                String name = value.stringValue(8066);
                String appName = value.stringValue(8056);
                downloadListener.onDownloadFinished(total, name, appName);
            }
        } else if (call == 8156) {//type_install_finish
            if (downloadListener != null) {
                String name = value.stringValue(8066);
                String appName = value.stringValue(8056);
                downloadListener.onInstalled(name, appName);
            }
        } else if (call == 8188) {//type_dislike_express_selected
            int pos = value.intValue(8076);
            String selectedMsg = value.stringValue(8077);
            // This goes to the callback set by setDislikeCallback, not to the dialog callback used
            // for code 8132.
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(pos, selectedMsg, false);
            }
        } else if (call == 8189) {//type_dislike_dialog_express_cancel
            if (dislikeCallback != null) {
                dislikeCallback.onCancel();
            }
        } else if (call == 8190) {//type_dislike_dialog_express_show
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
            }
        } else if (call == 8134) {//type_on_nativeexpress_render_fail
            int errorCode = value.intValue(8014);
            String errorMsg = value.stringValue(8015);
            // Unlike the success branch, the failure branch passes along a view taken from key
            // 8042.
            View view = value.objectValue(8042, View.class);
            if (expressRenderListener instanceof MediationExpressRenderListener) {
                ((MediationExpressRenderListener) expressRenderListener).onRenderFail(view, errorMsg, errorCode);
            }
        } else if (call == 8133) {//type_on_nativeexpress_render_success
            float width = value.floatValue(8040);
            float height = value.floatValue(8041);
            // Success reaches any ExpressRenderListener, not only the mediation subtype, always
            // with a null view and a final argument of true.
            if (expressRenderListener != null) {
                expressRenderListener.onRenderSuccess(null, width, height, true);
            }
        } else if (call == 6107) {//type_feed_reward_countdown
            if (videoRewardListener != null) {
                // The countdown value from key 20055 is passed through unchanged.
                int count = value.intValue(20055);
                videoRewardListener.onFeedRewardCountDown(count);
            }
        }
        return MediationValueUtil.checkClassType(type);
    }

    @Override
    public void setVideoAdListener(VideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
    }

    @Override
    public CustomizeVideo getCustomVideo() {
        // Returns a new wrapper on each call. Its report methods send playback events to the
        // bridge with the position under key 8074, the error code under 8014 and the extra code
        // under 8075. Each method does nothing when bridge is null.
        return new CustomizeVideo() {
            @Override
            public String getVideoUrl() {
                if (bridge != null) {
                    // The URL is whatever string the bridge returns for code 8163; it is not
                    // cached.
                    return bridge.call(8163, null, String.class);
                }
                return null;
            }

            @Override
            public void reportVideoStart() {
                if (bridge != null) {
                    bridge.call(8165, null, Void.class);
                }
            }

            @Override
            public void reportVideoPause(long position) {
                if (bridge != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(8074, position);
                    bridge.call(8166, builder.build(), Void.class);
                }
            }

            @Override
            public void reportVideoContinue(long position) {
                if (bridge != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(8074, position);
                    bridge.call(8167, builder.build(), Void.class);
                }
            }

            @Override
            public void reportVideoFinish() {
                if (bridge != null) {
                    bridge.call(8168, null, Void.class);
                }
            }

            @Override
            public void reportVideoBreak(long position) {
                if (bridge != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(8074, position);
                    bridge.call(8169, builder.build(), Void.class);
                }
            }

            @Override
            public void reportVideoAutoStart() {
                if (bridge != null) {
                    bridge.call(8170, null, Void.class);
                }
            }

            @Override
            public void reportVideoStartError(int code, int extraCode) {
                if (bridge != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(8014, code);
                    builder.add(8075, extraCode);
                    bridge.call(8171, builder.build(), Void.class);
                }
            }

            @Override
            public void reportVideoError(long position, int code, int extraCode) {
                if (bridge != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(8074, position);
                    builder.add(8014, code);
                    builder.add(8075, extraCode);
                    bridge.call(8172, builder.build(), Void.class);
                }
            }

        };
    }

    @Override
    public int getAdViewWidth() {
        if (bridge != null) {
            // The Integer reply is unboxed, so a null reply from the bridge throws
            // NullPointerException instead of yielding 0.
            return bridge.call(8173, null, Integer.class);
        }
        return 0;
    }

    @Override
    public int getAdViewHeight() {
        if (bridge != null) {
            // Same unboxing rule as the width, with code 8174.
            return bridge.call(8174, null, Integer.class);
        }
        return 0;
    }

    @Override
    public void setVideoRewardListener(VideoRewardListener videoRewardListener) {
        this.videoRewardListener = videoRewardListener;
    }

    @Override
    public String getTitle() {
        if (valueSet != null) {
            // Read from the snapshot at key 6059; the description and button text below follow the
            // same pattern with their own keys.
            return valueSet.stringValue(6059);
        }
        return null;
    }

    @Override
    public String getDescription() {
        if (valueSet != null) {
            return valueSet.stringValue(6060);
        }
        return null;
    }

    @Override
    public String getButtonText() {
        if (valueSet != null) {
            return valueSet.stringValue(8175);
        }
        return null;
    }

    @Override
    public int getAppScore() {
        if (valueSet != null) {
            // The score is stored as a double and the cast truncates toward zero, for example 4.7
            // becomes 4.
            return (int) valueSet.doubleValue(6062);
        }
        return 0;
    }

    @Override
    public int getAppCommentNum() {
        // Not backed by the bridge or the snapshot; the result is always 0.
        return 0;
    }

    @Override
    public int getAppSize() {
        if (valueSet != null) {
            return valueSet.intValue(6064);
        }
        return 0;
    }

    @Override
    public String getSource() {
        if (valueSet != null) {
            return valueSet.stringValue(6065);
        }
        return null;
    }

    @Override
    public TTImage getIcon() {
        if (valueSet != null) {
            return valueSet.objectValue(6066, TTImage.class);
        }
        return null;
    }

    /**
     * Raw list from key 6067; getImageList casts each of its elements to String.
     */
    private List getImageUrls() {
        if (valueSet != null) {
            return valueSet.objectValue(6067, List.class);
        }
        return null;
    }

    /**
     * Fallback source for a single image, used only when the list at 6067 is null or empty.
     */
    private String getSingleImageUrl() {
        if (valueSet != null) {
            return valueSet.stringValue(8176);
        }
        return null;
    }

    private int getSingleImageWidth() {
        if (valueSet != null) {
            return valueSet.intValue(8177);
        }
        return 0;
    }

    private int getSingleImageHeight() {
        if (valueSet != null) {
            return valueSet.intValue(8178);
        }
        return 0;
    }

    /**
     * Builds the TTImage wrappers. If key 6067 holds a non-empty list, it adds one image per URL
     * with width and height 0; for example ["a","b"] gives two images. Otherwise it adds one image
     * from keys 8176 to 8178 if that URL is non-empty. The result is never null: it is an empty
     * list when bridge is null or both sources are empty.
     */
    @Override
    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        if (bridge != null) {
            List imageUrls = getImageUrls();
            if (imageUrls == null || imageUrls.size() == 0) {
                if (!TextUtils.isEmpty(getSingleImageUrl())) {
                    // This image re-reads the snapshot in each getter instead of copying the
                    // width, height and URL now.
                    list.add(new TTImage() {
                        @Override
                        public int getHeight() {
                            return getSingleImageHeight();
                        }

                        @Override
                        public int getWidth() {
                            return getSingleImageWidth();
                        }

                        @Override
                        public String getImageUrl() {
                            return getSingleImageUrl();
                        }

                        @Override
                        public boolean isValid() {
                            return false;
                        }

                        @Override
                        public double getDuration() {
                            return 0;
                        }
                    });
                }
            } else {
                for (int i = 0; i < imageUrls.size(); i++) {
                    // Each element must be a String, or the cast throws ClassCastException. The
                    // local is effectively final, so each anonymous image captures its own URL.
                    String imageUrl = (String) imageUrls.get(i);
                    list.add(new TTImage() {
                        @Override
                        public boolean isValid() {
                            return false;
                        }

                        @Override
                        public int getWidth() {
                            return 0;
                        }

                        @Override
                        public String getImageUrl() {
                            // Returns the URL captured for this element; the width and height of
                            // list images are not known and stay 0.
                            return imageUrl;
                        }

                        @Override
                        public int getHeight() {
                            return 0;
                        }

                        @Override
                        public double getDuration() {
                            return 0;
                        }
                    });
                }
            }
        }
        return list;
    }

    @Override
    public TTImage getVideoCoverImage() {
        return null;
    }

    @Override
    public int getInteractionType() {
        if (valueSet != null) {
            return valueSet.intValue(6068);
        }
        return 0;
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {

    }

    @Override
    public int getImageMode() {
        if (valueSet != null) {
            return valueSet.intValue(6069);
        }
        return 0;
    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        // Returns a new object on each call. Each getter reads its key from the snapshot when it
        // is called and returns null if the snapshot is null.
        return new ComplianceInfo() {
            @Override
            public String getAppName() {
                if (valueSet != null) {
                    return valueSet.stringValue(8179);
                }
                return null;
            }

            @Override
            public String getAppVersion() {
                if (valueSet != null) {
                    return valueSet.stringValue(8180);
                }
                return null;
            }

            @Override
            public String getDeveloperName() {
                if (valueSet != null) {
                    return valueSet.stringValue(8181);
                }
                return null;
            }

            @Override
            public String getPrivacyUrl() {
                if (valueSet != null) {
                    return valueSet.stringValue(8182);
                }
                return null;
            }

            @Override
            public Map<String, String> getPermissionsMap() {
                if (valueSet != null) {
                    // The value at key 8183 is returned as a raw Map, unchecked against the
                    // String-to-String type of the signature.
                    return valueSet.objectValue(8183, Map.class);
                }
                return null;
            }

            @Override
            public String getPermissionUrl() {
                if (valueSet != null) {
                    // The permission URL comes from key 8198, outside the 8179 to 8183 run used by
                    // the other compliance fields.
                    return valueSet.stringValue(8198);
                }
                return null;
            }
        };
    }

    /**
     * The callback is stored only when a bridge exists, so with a null bridge it is dropped. The
     * activity goes to the bridge under key 20033 with code 6085, and the Map reply is ignored.
     */
    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        if (bridge != null) {
            this.dislikeCallback = callback;
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(20033, activity);
            bridge.call(6085, builder.build(), Map.class);
        }
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        // Every dialog returned here writes to the one shared dislikeDialogCallback field, so
        // setting a callback on a newer dialog replaces the one set on an older dialog.
        return new TTAdDislike() {
            @Override
            public void setDislikeInteractionCallback(DislikeInteractionCallback dislikeInteractionCallback) {
                dislikeDialogCallback = dislikeInteractionCallback;
            }

            @Override
            public void setDislikeSource(String source) {

            }

            @Override
            public void showDislikeDialog() {
                // Sends code 8184 with the activity that was captured when this dialog was
                // created, not one supplied at show time.
                if (bridge != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(20033, activity);
                    bridge.call(8184, builder.build(), Void.class);
                }
            }

            @Override
            public boolean isShow() {
                // The shown state is not tracked; the result is always false.
                return false;
            }

            @Override
            public void resetDislikeStatus() {

            }
        };
    }

    @Override
    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {
        return null;
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {

    }

    @Override
    public DislikeInfo getDislikeInfo() {
        return null;
    }

    @Override
    public void setPrice(Double price) {

    }

    @Override
    public double getVideoDuration() {
        return 0;
    }

    @Override
    public DownloadStatusController getDownloadStatusController() {
        // Returns a new controller on each call. Its two actions are sent to the bridge as codes
        // 6092 and 6093 with no arguments.
        return new DownloadStatusController() {
            @Override
            public void changeDownloadStatus() {
                if (bridge != null) {
                    bridge.call(6092, null, Void.class);
                }
            }

            @Override
            public void cancelDownload() {
                if (bridge != null) {
                    bridge.call(6093, null, Void.class);
                }
            }
        };
    }

    /**
     * This overload and the four that follow do nothing and keep no listener. Only the overload
     * that takes an Activity and a MediationViewBinder registers with the bridge and stores
     * adInteractionListener.
     */
    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, AdInteractionListener listener) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> importantForAccessibilityViews, View dislikeView, AdInteractionListener listener) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> importantForAccessibilityViews, List<View> skipViews, View dislikeView, AdInteractionListener listener) {

    }

    /**
     * Stores the listener only when a bridge exists, so it can then receive the click,
     * creative-click and show events in call. The activity, container, the three view lists and
     * the binder are packed under key 20033 and keys 8067 to 8071, then sent with code 8159.
     */
    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> importantForAccessibilityViews, AdInteractionListener listener, MediationViewBinder binder) {
        if (bridge != null) {
            this.adInteractionListener = listener;
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(20033, activity);
            builder.add(8067, container);
            builder.add(8068, clickViews);
            builder.add(8069, creativeViews);
            builder.add(8070, importantForAccessibilityViews);
            builder.add(8071, binder);
            bridge.call(8159, builder.build(), Void.class);
        }
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        // Events 8152, 8187, 8158, 8157, 8155 and 8156 in call read this field at the moment they
        // arrive.
        this.downloadListener = listener;
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {

    }

    @Override
    public View getAdView() {
        if (bridge != null) {
            // Returns whatever View the bridge gives for code 6081, with no caching.
            return bridge.call(6081, null, View.class);
        }
        return null;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        if (valueSet != null) {
            return valueSet.objectValue(8239, Map.class);
        }
        // A new empty map is returned only when the snapshot is null. Otherwise whatever key 8239
        // yields is returned as is.
        return new HashMap<>();
    }

    @Override
    public void render() {
        if (bridge != null) {
            // The Map reply is discarded. Render success and failure reach expressRenderListener
            // only through events 8133 and 8134 in call.
            bridge.call(6083, null, Map.class);
        }
    }

    @Override
    public MediationNativeManager getMediationManager() {
        // Builds a new manager on every call, wrapping the same bridge even if it is null.
        return new MediationNativeManagerImpl(bridge);
    }

    @Override
    public void setExpressRenderListener(ExpressRenderListener expressRenderListener) {
        this.expressRenderListener = expressRenderListener;
    }

    @Override
    public void destroy() {
        if (bridge != null) {
            // Sends code 8109 to the bridge; no field here is cleared, so stored listeners stay
            // referenced.
            bridge.call(8109, null, Void.class);
        }
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public void loss(Double price, String lossReason, String winBidder) {

    }

    @Override
    public void win(Double price) {

    }

    /**
     * These listener fields are null until their setters run, and call checks each one before use.
     */
    private VideoAdListener videoAdListener;

    private ExpressRenderListener expressRenderListener;

    private AdInteractionListener adInteractionListener;

    private TTAppDownloadListener downloadListener;

    private VideoRewardListener videoRewardListener;

    /**
     * Snapshot from bridge.values() taken in the constructor; it stays null when bridge is null.
     */
    private ValueSet valueSet;

    /**
     * Set only through the TTAdDislike returned by getDislikeDialog(Activity) and read by events
     * 8132, 8184 and 8185.
     */
    private TTAdDislike.DislikeInteractionCallback dislikeDialogCallback;

}
