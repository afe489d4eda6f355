/*
 * Wraps a bridge object that stands for one loaded draw feed ad and presents it through the
 * TTDrawFeedAd interface, so app code uses the standard ad API while actions such as rendering,
 * showing the dislike dialog, destroying and reporting video progress are sent as numbered bridge
 * calls. Static ad data such as title, images and compliance details is read from the value set
 * taken from the bridge at construction. Events travel the other way: the constructor hands this
 * adapter to the bridge, and call() routes each incoming event code to the video, interaction,
 * render, download or dislike listener stored by the matching setter. A listener must be set
 * before the events it should see arrive, because an event with no listener set is dropped. With a
 * null bridge, the data getters return null, zero or empty defaults and nothing is forwarded.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.draw;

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
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeManagerImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Bridge so the wrapped bridge can call back into it, and TTDrawFeedAd so app code can
 * treat it as a draw ad; the two roles meet in the listener fields below, which the setters write
 * and call() reads.
 */
public class MediationDrawAdAdapter implements Bridge, TTDrawFeedAd {

    /**
     * The ad-side bridge given by the loader; it may be null, and every method that checks it then
     * becomes a no-op or returns a default.
     */
    private Bridge bridge;
    /**
     * Ad data obtained once from bridge.values() in the constructor; the field is not reassigned
     * afterwards and stays null when the bridge is null.
     */
    private ValueSet valueSet;

    /**
     * Written by setDownloadListener, even without a bridge; receives events 8152, 8155 to 8158
     * and 8187 in call().
     */
    private TTAppDownloadListener downloadListener;
    /**
     * Stored only by the registerViewForInteraction overload that takes an Activity and a
     * MediationViewBinder, and only when a bridge exists; receives show, click and creative-click
     * events.
     */
    private TTNativeAd.AdInteractionListener adInteractionListener;
    /**
     * Render success reaches any implementation, but the click, show and render-failure callbacks
     * are delivered only when this is a MediationExpressRenderListener.
     */
    private TTNativeAd.ExpressRenderListener expressRenderListener;
    /**
     * Callback for the dislike flow started by setDislikeCallback, fed by events 8188 to 8190.
     */
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    /**
     * Receives playback events from call(): start, pause, resume, complete, error and progress.
     */
    private TTFeedAd.VideoAdListener videoAdListener;
    /**
     * Kept apart from dislikeCallback: it is filled through the TTAdDislike returned by
     * getDislikeDialog(Activity) and fed by events 8132, 8184 and 8185, so the two dislike paths
     * never share a callback.
     */
    private TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback;

    /**
     * Works on whatever bridge it is given; with a null bridge nothing is read or registered, and
     * the adapter behaves as an empty ad.
     */
    public MediationDrawAdAdapter(Bridge bridge) {
        this.bridge = bridge;
        if (this.bridge != null) {
            this.valueSet = this.bridge.values();
            // Register this adapter with the bridge so it receives callbacks
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            // The adapter itself is the value, under key 8031, handed over with code 8304, which
            // ties the bridge's later events to this object's call() method.
            builder.add(8031, this);
            this.bridge.call(8304, builder.build(), Void.class);
        }
    }

    // Dispatches callbacks coming from the bridge to the registered listeners
    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> tClass) {

        // In this method valueSet is the parameter holding the event's data, which shadows the
        // ad-data field of the same name; each branch handles one event code, and codes with no
        // branch go straight to the shared return at the end.
        if (type == 8145) {
            if (videoAdListener != null) videoAdListener.onVideoAdStartPlay(this);
        } else if (type == 8146) {
            if (videoAdListener != null) videoAdListener.onVideoAdPaused(this);
        } else if (type == 8150) {
            if (videoAdListener != null) videoAdListener.onVideoAdContinuePlay(this);
        } else if (type == 8118) {
            if (videoAdListener != null) videoAdListener.onVideoAdComplete(this);
        } else if (type == 8117) {
            if (videoAdListener != null) {
                // Error details come under keys 8014 and 8015, the same keys the render-failure
                // branch reads.
                int errorCode = valueSet.intValue(8014);
                String extraInfo = valueSet.stringValue(8015);
                videoAdListener.onVideoError(errorCode, -1);
            }
        } else if (type == 8154) {
            if (videoAdListener != null) {
                // Progress reaches the listener as current position first and total duration
                // second, both longs from keys 8072 and 8073.
                long videoCurrentPlayTime = valueSet.longValue(8072);
                long videoDuration = valueSet.longValue(8073);
                videoAdListener.onProgressUpdate(videoCurrentPlayTime, videoDuration);
            }
        } else if (type == 8132) {
            // A selection from the dialog returned by getDislikeDialog(Activity): key 8076 holds
            // the chosen position and 8077 its value; onSelected's third argument is always false
            // here.
            int position = valueSet.intValue(8076);
            String value = valueSet.stringValue(8077);
            if (dislikeInteractionCallback != null) {
                dislikeInteractionCallback.onSelected(position, value, false);
            }
        } else if (type == 8184) {
            // As an incoming event, 8184 means cancel; the same number is what showDislikeDialog
            // sends outward, so a code's meaning depends on its direction.
            if (dislikeInteractionCallback != null) {
                dislikeInteractionCallback.onCancel();
            }
        } else if (type == 8185) {
            if (dislikeInteractionCallback != null) {
                dislikeInteractionCallback.onShow();
            }
        } else if (type == 8186) {
            if (adInteractionListener != null) {
                // No view is read from the event, so the listener gets null for the view and this
                // adapter as the ad.
                adInteractionListener.onAdCreativeClick(null, this);
            }
        } else if (type == 8130) {
            // A click notifies both listeners in turn: the render listener first, if it is the
            // mediation subtype, then the interaction listener.
            if (expressRenderListener instanceof MediationExpressRenderListener) {
                ((MediationExpressRenderListener) expressRenderListener).onAdClick();
            }
            if (adInteractionListener != null) {
                adInteractionListener.onAdClicked(null, this);
            }
        } else if (type == 8113) {
            // Show follows the same order as click: the mediation render listener first, then the
            // interaction listener.
            if (expressRenderListener instanceof MediationExpressRenderListener) {
                ((MediationExpressRenderListener) expressRenderListener).onAdShow();
            }
            if (adInteractionListener != null) {
                adInteractionListener.onAdShow(this);
            }
        } else if (type == 8152) {
            if (downloadListener != null) downloadListener.onIdle();
        } else if (type == 8187) {
            if (downloadListener != null) {
                // Total length from 8062 and percent from 8063 are what reach onDownloadActive.
                long mByteDownloadTotalLength = valueSet.longValue(8062);
                int mByteDownloadPercent = valueSet.intValue(8063);
                int mByteDoenloadCurrentLength = valueSet.intValue(8064);
                int networkQuality = valueSet.intValue(8065);
                downloadListener.onDownloadActive(mByteDownloadTotalLength, mByteDownloadPercent, "", "");
            }
        } else if (type == 8158) {
            if (downloadListener != null) {
                // Paused and failed (the next branch) use the same four keys: 8062 total length,
                // 8063 percent, 8066 file name and 8056 app name.
                long mByteDownloadTotalLength = valueSet.longValue(8062);
                int mByteDownloadPercent = valueSet.intValue(8063);
                String mDownloadFileName = valueSet.stringValue(8066);
                String mDownloadAppName = valueSet.stringValue(8056);
                downloadListener.onDownloadPaused(mByteDownloadTotalLength, mByteDownloadPercent, mDownloadFileName, mDownloadAppName);
            }
        } else if (type == 8157) {
            if (downloadListener != null) {
                long mByteDownloadTotalLength = valueSet.longValue(8062);
                int mByteDownloadPercent = valueSet.intValue(8063);
                String mDownloadFileName = valueSet.stringValue(8066);
                String mDownloadAppName = valueSet.stringValue(8056);
                downloadListener.onDownloadFailed(mByteDownloadTotalLength, mByteDownloadPercent, mDownloadFileName, mDownloadAppName);
            }
        } else if (type == 8155) {
            if (downloadListener != null) {
                // Finished leaves out the percent, and installed (the next branch) passes only the
                // two names.
                long mByteDownloadTotalLength = valueSet.longValue(8062);
                String mDownloadFileName = valueSet.stringValue(8066);
                String mDownloadAppName = valueSet.stringValue(8056);
                downloadListener.onDownloadFinished(mByteDownloadTotalLength, mDownloadFileName, mDownloadAppName);
            }
        } else if (type == 8156) {
            if (downloadListener != null) {
                String mDownloadFileName = valueSet.stringValue(8066);
                String mDownloadAppName = valueSet.stringValue(8056);
                downloadListener.onInstalled(mDownloadFileName, mDownloadAppName);
            }
        } else if (type == 8188) {
            // Same payload keys as event 8132, but routed to dislikeCallback, the one set by
            // setDislikeCallback.
            int position = valueSet.intValue(8076);
            String value = valueSet.stringValue(8077);
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(position, value, false);
            }
        } else if (type == 8189) {
            if (dislikeCallback != null) {
                dislikeCallback.onCancel();
            }
        } else if (type == 8190) {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
            }
        } else if (type == 8134) {
            int errorCode = valueSet.intValue(8014);
            String msg = valueSet.stringValue(8015);
            // The failed view comes from key 8042 and is passed with the message and code; a plain
            // ExpressRenderListener is not told of the failure.
            final View view = valueSet.objectValue(8042, View.class);
            if (expressRenderListener instanceof MediationExpressRenderListener) {
                ((MediationExpressRenderListener) expressRenderListener).onRenderFail(view, msg, errorCode);
            }
        } else if (type == 8133) {
            // Width and height come from keys 8040 and 8041 and are passed with a null view and
            // true as the last argument.
            float mExpressViewWidth = valueSet.floatValue(8040);
            float mExpressViewHeight = valueSet.floatValue(8041);
            if (expressRenderListener != null) {
                expressRenderListener.onRenderSuccess(null, mExpressViewWidth, mExpressViewHeight, true);
            }
        }

        // Every branch returns the same thing, a value derived only from the requested class by
        // MediationValueUtil.checkClassType.
        return MediationValueUtil.checkClassType(tClass);
    }

    @Override
    public void setDrawVideoListener(DrawVideoListener listener) {

    }

    @Override
    public void setPauseIcon(Bitmap bitmap, int iconSize) {

    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {

    }

    @Override
    public void setVideoAdListener(VideoAdListener videoAdListener) {
        // Applies to later playback events only; events that arrive before it is set are dropped.
        this.videoAdListener = videoAdListener;
    }

    @Override
    public void setVideoRewardListener(VideoRewardListener listener) {

    }

    @Override
    public CustomizeVideo getCustomVideo() {
        // Each call builds a new object, but all of them read and report through this adapter's
        // valueSet and bridge fields, so any one of them does the same.
        return new CustomizeVideo() {
            @Override
            public String getVideoUrl() {
                if (valueSet != null) {
                    // The URL is read from the ad data under key 8163 on each call; null when
                    // there is no ad data.
                    return valueSet.stringValue(8163);
                }
                return null;
            }

            @Override
            public void reportVideoStart() {
                if (bridge != null) {
                    // Start, finish and auto-start send only their event code, with no payload.
                    bridge.call(8165, null, Void.class);
                }
            }

            @Override
            public void reportVideoPause(long position) {
                if (bridge != null) {
                    // Pause, continue and break (codes 8166, 8167 and 8169) all carry the playback
                    // position under key 8074.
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
            public void reportVideoStartError(int errorCode, int extraCode) {
                if (bridge != null) {
                    // A start error carries no position, only the error code under 8014 and the
                    // extra code under 8075; reportVideoError below adds the position.
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(8014, errorCode);
                    builder.add(8075, extraCode);
                    bridge.call(8171, builder.build(), Void.class);
                }
            }

            @Override
            public void reportVideoError(long position, int errorCode, int extraCode) {
                if (bridge != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(8074, position);
                    builder.add(8014, errorCode);
                    builder.add(8075, extraCode);
                    bridge.call(8172, builder.build(), Void.class);
                }
            }
        };
    }

    @Override
    public int getAdViewWidth() {
        int width = 0;
        if (bridge != null) {
            // Width is asked of the bridge on each call rather than read from the stored ad data;
            // it stays 0 when there is no bridge.
            width = bridge.call(8173, null, Integer.class);
        }
        return width;
    }

    @Override
    public int getAdViewHeight() {
        int height = 0;
        if (bridge != null) {
            // Same live query as the width, using code 8174.
            height = bridge.call(8174, null, Integer.class);
        }
        return height;
    }

    @Override
    public String getTitle() {
        String title = null;
        if (valueSet != null) {
            // Title, description, source and the other text getters read fixed keys of the ad data
            // and return null when there is none.
            title = valueSet.stringValue(6059);
        }
        return title;
    }

    @Override
    public String getDescription() {
        String description = null;
        if (valueSet != null) {
            description = valueSet.stringValue(6060);
        }
        return description;
    }

    @Override
    public String getButtonText() {
        String buttonText = null;
        if (valueSet != null) {
            buttonText = valueSet.stringValue(8175);
        }
        return buttonText;
    }

    @Override
    public int getAppScore() {
        int score = 0;
        if (valueSet != null) {
            // The score is stored as a double and the cast cuts it toward zero, so 4.8 becomes 4.
            score = (int) valueSet.doubleValue(6062);
        }
        return score;
    }

    @Override
    public int getAppCommentNum() {
        return 0;
    }

    @Override
    public int getAppSize() {
        return 0;
    }

    @Override
    public String getSource() {
        String source = null;
        if (valueSet != null) {
            source = valueSet.stringValue(6065);
        }
        return source;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public TTImage getIcon() {
        TTImage icon = null;
        if (valueSet != null) {
            icon = valueSet.objectValue(6066, TTImage.class);
        }
        return icon;
    }

    /**
     * Raw list from key 6067; getImageList casts each element to String, so the list must hold
     * only strings.
     */
    private List getImageUrlList() {
        List list = null;
        if (valueSet != null) {
            list = valueSet.objectValue(6067, List.class);
        }
        return list;
    }

    /**
     * This and the two size getters below back the fallback image that getImageList builds when no
     * URL list exists.
     */
    private String getSingleImageUrl() {
        String url = null;
        if (valueSet != null) {
            url = valueSet.stringValue(8176);
        }
        return url;
    }

    private int getSingleImageWidth() {
        int width = 0;
        if (valueSet != null) {
            width = valueSet.intValue(8177);
        }
        return width;
    }

    private int getSingleImageHeight() {
        int height = 0;
        if (valueSet != null) {
            height = valueSet.intValue(8178);
        }
        return height;
    }

    @Override
    public List<TTImage> getImageList() {
        // An empty list, not null, is returned when there is no bridge or no image data.
        List<TTImage> list = new ArrayList<>();
        // Checks the bridge rather than valueSet; the helpers do their own valueSet checks, so
        // missing ad data just gives an empty list.
        if (bridge != null) {
            List urlList = getImageUrlList();
            if (urlList == null || urlList.size() == 0) {
                // Fall back to the single image when no image list is provided
                if (!TextUtils.isEmpty(getSingleImageUrl())) {
                    // Built only when the single URL is non-empty; its getters read the ad data on
                    // each call instead of copying the values now.
                    TTImage image = new TTImage() {
                        @Override
                        public boolean isValid() {
                            return false;
                        }

                        @Override
                        public int getWidth() {
                            return getSingleImageWidth();
                        }

                        @Override
                        public int getHeight() {
                            return getSingleImageHeight();
                        }

                        @Override
                        public String getImageUrl() {
                            return getSingleImageUrl();
                        }

                        @Override
                        public double getDuration() {
                            return 0;
                        }
                    };
                    list.add(image);
                }
            } else {
                for (Object imageUrl : urlList) {
                    // A non-String element makes this cast throw ClassCastException.
                    final String url = (String) imageUrl;
                    // Images from the list carry only a URL; width and height are reported as 0,
                    // unlike the single-image fallback, which reads its size.
                    TTImage image = new TTImage() {
                        @Override
                        public boolean isValid() {
                            return false;
                        }

                        @Override
                        public int getWidth() {
                            return 0;
                        }

                        @Override
                        public int getHeight() {
                            return 0;
                        }

                        @Override
                        public String getImageUrl() {
                            return url;
                        }

                        @Override
                        public double getDuration() {
                            return 0;
                        }
                    };
                    list.add(image);
                }
            }
        }
        return list;
    }

    @Override
    public int getInteractionType() {
        int type = 0;
        if (valueSet != null) {
            // Interaction type is read from key 6068, 0 when there is no ad data.
            type = valueSet.intValue(6068);
        }
        return type;
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        return null;
    }

    @Override
    public TTAdDislike getDislikeDialog(final Activity activity) {
        // Each call returns a new handle bound to the given activity; showing sends that activity
        // under key 20033 with code 8184, and the callback it stores receives events 8132, 8184
        // and 8185 in call().
        return new TTAdDislike() {
            @Override
            public void showDislikeDialog() {
                if (bridge != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(20033, activity);
                    bridge.call(8184, builder.build(), Void.class);
                }
            }

            @Override
            public void setDislikeSource(String source) {

            }

            @Override
            public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
                // Writes the adapter's shared field, so the last callback set through any handle
                // from getDislikeDialog(Activity) is the one used.
                dislikeInteractionCallback = callback;
            }

            @Override
            public void resetDislikeStatus() {

            }

            @Override
            public boolean isShow() {
                return false;
            }
        };
    }

    @Override
    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialogAbstract) {
        return null;
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dialogAbstract) {

    }

    @Override
    public void showInteractionExpressAd(Activity activity) {

    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {

    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        // Each getter reads the stored ad data on demand, keys 8179 to 8183 and 8198, and returns
        // null when there is no data.
        return new ComplianceInfo() {
            @Override
            public String getAppName() {
                String data = null;
                if (valueSet != null) {
                    data = valueSet.stringValue(8179);
                }
                return data;
            }

            @Override
            public String getAppVersion() {
                String data = null;
                if (valueSet != null) {
                    data = valueSet.stringValue(8180);
                }
                return data;
            }

            @Override
            public String getDeveloperName() {
                String data = null;
                if (valueSet != null) {
                    data = valueSet.stringValue(8181);
                }
                return data;
            }

            @Override
            public String getPrivacyUrl() {
                String data = null;
                if (valueSet != null) {
                    data = valueSet.stringValue(8182);
                }
                return data;
            }

            @Override
            public Map<String, String> getPermissionsMap() {
                Map data = null;
                if (valueSet != null) {
                    // The map is returned as stored; the unchecked assignment types it as String
                    // to String without checking its contents.
                    data = valueSet.objectValue(8183, Map.class);
                }
                return data;
            }

            @Override
            public String getPermissionUrl() {
                String data = null;
                if (valueSet != null) {
                    data = valueSet.stringValue(8198);
                }
                return data;
            }
        };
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

    @Override
    public TTImage getVideoCoverImage() {
        return null;
    }

    @Override
    public double getVideoDuration() {
        return 0;
    }

    @Override
    public int getImageMode() {
        int imageMode = 0;
        if (valueSet != null) {
            // Image mode is read from key 6069, 0 when there is no ad data.
            imageMode = valueSet.intValue(6069);
        }
        return imageMode;
    }

    @Override
    public DownloadStatusController getDownloadStatusController() {
        // Both actions send only a code, 6092 to change status and 6093 to cancel, and ignore what
        // the bridge returns.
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

    @Override
    public void registerViewForInteraction(ViewGroup container,
                                           List<View> clickViews,
                                           List<View> creativeViews,
                                           TTNativeAd.AdInteractionListener adInteractionListener) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, View clickView, TTNativeAd.AdInteractionListener listener) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View downloadTipsView, TTNativeAd.AdInteractionListener listener) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> clickExcludeViews, View downloadTipsView, TTNativeAd.AdInteractionListener listener) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> clickExcludeViews, List<View> otherViews, View downloadTipsView, TTNativeAd.AdInteractionListener listener) {

    }

    @Override
    public void registerViewForInteraction(Activity activity,
                                           ViewGroup container,
                                           List<View> clickViews,
                                           List<View> creativeViews,
                                           List<View> clickExcludeViews,
                                           TTNativeAd.AdInteractionListener adInteractionListener,
                                           MediationViewBinder mediationViewBinder) {
        // Stores the interaction listener and passes the activity, container, view lists and
        // binder to the bridge with code 8159; without a bridge the listener is not stored either,
        // so no show or click events will reach it.
        if (bridge != null) {
            this.adInteractionListener = adInteractionListener;
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            // Key 20033 carries the activity here as in the dislike calls, so the bridge gets it
            // under the same key on every path.
            builder.add(20033, activity);
            builder.add(8067, container);
            builder.add(8068, clickViews);
            builder.add(8069, creativeViews);
            builder.add(8070, clickExcludeViews);
            builder.add(8071, mediationViewBinder);
            bridge.call(8159, builder.build(), Void.class);
        }
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        // Stored whether or not a bridge exists, unlike the interaction listener.
        this.downloadListener = downloadListener;
    }

    @Override
    public View getAdView() {
        View view = null;
        if (bridge != null) {
            // The ad view is fetched live from the bridge with code 6081; null without a bridge.
            view = bridge.call(6081, null, View.class);
        }
        return view;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // The empty map is returned only when there is no ad data; otherwise the result is
        // whatever key 8239 holds, which can be null.
        Map map = new HashMap();
        if (valueSet != null) {
            map = valueSet.objectValue(8239, Map.class);
        }
        return map;
    }

    @Override
    public void render() {
        if (bridge != null) {
            // The value the call returns is discarded; render outcomes reach the app only as
            // events 8133 and 8134 in call(), which go to the listener from
            // setExpressRenderListener, so that listener should be set first.
            bridge.call(6083, null, Map.class);
        }
    }

    @Override
    public void setExpressRenderListener(TTNativeAd.ExpressRenderListener expressRenderListener) {
        this.expressRenderListener = expressRenderListener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        if (bridge != null) {
            // The callback is kept only when a bridge exists; the activity goes under key 20033
            // with code 6085, and selection, cancel and show are then handled as events 8188 to
            // 8190 in call().
            this.dislikeCallback = callback;
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(20033, activity);
            bridge.call(6085, builder.build(), Map.class);
        }
    }

    @Override
    public void destroy() {
        if (bridge != null) {
            // Sends code 8109; the listener fields here are not cleared.
            bridge.call(8109, null, Void.class);
        }
    }

    @Override
    public MediationNativeManager getMediationManager() {
        // Creates a new manager wrapping the same bridge on every call, passing it the bridge even
        // when it is null.
        return new MediationNativeManagerImpl(bridge);
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
