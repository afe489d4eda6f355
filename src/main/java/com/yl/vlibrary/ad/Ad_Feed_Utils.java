/*
 * Loads a bytedance express feed ad for "feed" slots and either renders it into a FrameLayout or
 * hands it to the caller, using an ad from the shared CacheADManager pool before requesting a new
 * one. preAD and get_ad load without showing, show_ad loads and shows, and just_show_ad and
 * showCacheAd display an ad already in hand. loadAD takes a cached ad or calls load, then show and
 * showExpressView render it and add its view. The static map decides per tag whether a finished
 * load may still show. locationMap is filled when the user cancels the dislike dialog and blocks
 * those locations in every instance.
 */
package com.yl.vlibrary.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.yl.vlibrary.ad.util.ADUtils;
import com.yl.vlibrary.ad.util.UIUtils;
import com.yl.vlibrary.utils.LogK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Ad_Feed_Utils {

    private Context mContext;
    private FrameLayout mFeedContainer;
    private boolean mIsLoadedAndShow;
    private TTFeedAd mTTFeedAd;  //补充申明拉取对象
    private String mAdUnitId;//广告位ID

    /**
     * listener gets one answer about the displayed ad through callBack. listenerAD is set by
     * get_ad and gets the loaded ad, or null on failure, once before being cleared.
     */
    private Listener listener;//多个统计拉取广告的时机
    private ListenerAD listenerAD; // 单个统计拉取时机

    /**
     * Static. cancelTag sets a tag false, so onFeedAdLoad does not show a result that arrives
     * later for that tag.
     */
    public static Map<String, Boolean> map = new HashMap<>();//1对N 统计

    private int width = 0;//广告距离左右边距
    private String tag;

    public static void setTag(String tag) {
        map.put(tag, true);
    }

    public static void cancelTag(String tag) {
        map.put(tag, false);
    }

    /**
     * Static, so a location added by addSkip is skipped by every Ad_Feed_Utils instance for the
     * rest of the process.
     */
    public static Map<String, Boolean> locationMap;

    private static void addSkip(String location) {
        if (locationMap == null) {
            locationMap = new HashMap<>();
        }
        if (!TextUtils.isEmpty(location)) {
            locationMap.put(location, true);
        }
    }

    /**
     * Returns false only for a non-empty location that locationMap maps to true. With {"list":
     * true}, "list" is skipped, while null or "" always pass.
     */
    private boolean isNoSkip(String location) {
        if (locationMap == null || TextUtils.isEmpty(location) || locationMap.size() == 0 || !locationMap.containsKey(location) || !locationMap.get(location)) {
            return true;
        }
        return false;
    }

    //预加载
    public void preAD(Context context) {
        preAD(context, 0);
    }

    public void preAD(Context context, int width) {
        // With mIsLoadedAndShow false and no listenerAD, a successful load only adds the ad to the
        // pool.
        if (!new ADUtils("GMNativeAd", context).regex()) {
            return;
        }
        this.width = width;
        mContext = context;
        mIsLoadedAndShow = false;
        Ad_Feed_Utils.setTag("tag");
        loadAD();
    }

    /**
     * @param context
     * @param container           广告展示容器
     * @param ttFeedAd            预获取的广告
     * @param location            广告关闭后间隔id
     * @param listener            广告回调
     */
    public void just_show_ad(Context context, FrameLayout container, TTFeedAd ttFeedAd, String location, Listener listener) {
        // Shows the given ad without loading; an early exit tells no listener. The location
        // becomes this instance's tag, which a later dislike cancel adds to the skip list.
        if (!new ADUtils("GMNativeAd", context).regex() || !isNoSkip(location)) {
            return;
        }
        mContext = context;
        mFeedContainer = container;
        mTTFeedAd = ttFeedAd;
        this.listener = listener;
        this.tag = location;
        Ad_Feed_Utils.setTag(tag);
        show();
    }

    //获取广告
    public void get_ad(Context context, int width, ListenerAD listenerAD, String location) {
        // Get-only mode: a cached or freshly loaded ad goes to listenerAD, a failed load passes
        // null, and nothing is rendered. A fresh ad is also added to the pool.
        if (!new ADUtils("GMNativeAd", context).regex() || !isNoSkip(location)) {
            return;
        }
        mContext = context;
        this.listenerAD = listenerAD;
        this.width = width;
        mIsLoadedAndShow = false;
        this.tag = location;
        Ad_Feed_Utils.setTag(tag);
        loadAD();
    }

    public void show_ad(Context context, FrameLayout container, String location) {  //获取广告
        // Returning here tells no listener. A Listener set by the overload below stays stored for
        // a later call.
        if (!new ADUtils("GMNativeAd", context).regex() || !isNoSkip(location)) {
            return;
        }
        mContext = context;
        mFeedContainer = container;
        mIsLoadedAndShow = true;
        this.tag = location;
        loadAD();
    }

    public void show_ad(Context context, FrameLayout container, String location, int width) {
        this.width = width;
        show_ad(context, container, location);
    }

    public void show_ad(Context context, FrameLayout container, String location, int width, Listener listener) {
        this.width = width;
        this.listener = listener;
        show_ad(context, container, location);
    }

    private void loadAD() {
        setTag(tag);
        GMNativeADBean cachedAd = CacheADManager.requestHaveAD("feed");
        if (cachedAd == null) {
            mAdUnitId = LoopAd.getCurrentFeedID();//当前广告位id
            load();
        } else {//展示出来
            mTTFeedAd = cachedAd.getmGMNativeAD();
            // In show mode the cached ad is rendered. Otherwise it goes to a waiting listenerAD,
            // which is then cleared so it is told only once.
            if (mIsLoadedAndShow) {
                show();
            } else {//供接口统计使用
                if (listenerAD != null) {
                    LogK.e(" return listenerAD");
                    listenerAD.success(cachedAd.getmGMNativeAD());
                    listenerAD = null;
                }
            }
        }
    }

    //展示缓存广告
    public void showCacheAd(Context context, TTFeedAd ttFeedAd, FrameLayout container) {
        // The skip check uses the tag from the last call that stored one, not an argument.
        if (!new ADUtils("GMNativeAd", context).regex() || !isNoSkip(tag)) {
            return;
        }
        this.mContext = context;
        this.mFeedContainer = container;
        this.mTTFeedAd = ttFeedAd;
        show();
    }

    private void callBack(TTFeedAd ttFeedAd) {
        if (this.listener != null) {
            this.listener.success(ttFeedAd);
            this.listener = null;
        }
    }

    public interface Listener {
        void success(TTFeedAd ttFeedAd);
    }

    public interface ListenerAD {
        void success(TTFeedAd ttFeedAd);
    }

    /*---------------------------------------------广告加载----------------------------------------------*/
    private void load() {
        // Requests one ad for the unit from LoopAd.getCurrentFeedID. The width is the screen dp
        // minus width, e.g. 360 - 16 = 344 dp, and the height is 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId) //广告位id
                .setExpressViewAcceptedSize((int) (UIUtils.getScreenWidthDp(mContext) - width), 0)
                .setAdCount(1) //请求广告数量
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                LogK.e("onError code = " + errorCode + " msg = " + message);
                // Both listeners get null and are cleared, then removeAD drops the pool entry for
                // this unit ID.
                callBack(null);
                if (listenerAD != null) {
                    listenerAD.success(null);
                    listenerAD = null;
                }
                removeAD();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // An empty result ends as a failed load.
                if (ads == null || ads.isEmpty()) {
                    onError(-1, "no ad");
                    return;
                }
                mTTFeedAd = ads.get(0);
                // listenerAD gets the ad before it enters the pool, even in show mode.
                if (listenerAD != null) {
                    listenerAD.success(mTTFeedAd);
                    listenerAD = null;
                }
                CacheADManager.addAdLoaded("feed", mAdUnitId, mTTFeedAd);//加入缓存池子中
                // Shows only in show mode and while the tag is not cancelled; without a container,
                // show does nothing.
                if (mIsLoadedAndShow && map.get(tag)) {
                    show();
                }
            }
        });
    }

    private void show() {
        if (mTTFeedAd == null || mTTFeedAd.getMediationManager() == null) {
            LogK.e("请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // Only express ads are displayed. The container is made visible before rendering starts.
        if (mTTFeedAd.getMediationManager().isExpress()) {
            if (mFeedContainer != null) {
                mFeedContainer.setVisibility(View.VISIBLE);
                showExpressView(mFeedContainer, mTTFeedAd);
            }
        }
    }

    private void showExpressView(final FrameLayout container, final TTFeedAd ttFeedAd) {
        ttFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogK.e("onRenderFail");
                callBack(null);
            }

            @Override
            public void onAdClick() {
                LogK.e("onAdClick");
                callBack(null);
            }

            @Override
            public void onAdShow() {
                LogK.e("onAdShow");
                callBack(ttFeedAd);
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 广告渲染成功
             * @param view
             * @param width
             * @param height
             */
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                // The cast requires mContext to be an Activity. Choosing a reason empties the
                // container. Cancelling hides it and makes isNoSkip false for this tag in every
                // instance.
                ttFeedAd.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                        LogK.e("express dislike onshow");
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        LogK.e("\"express 点击 " + value);
                        removeAdView();
                    }

                    @Override
                    public void onCancel() {
                        LogK.e("express dislike 点击了取消");
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }
                        addSkip(tag);//本界面将不展示该广告位
                    }
                });
                // Clears the container, then detaches the ad view from any earlier parent, since
                // addView throws IllegalStateException for a view that already has one.
                removeAdView();//清理广告
                View adView = ttFeedAd.getAdView();//获取广告视图
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                container.addView(adView);//广告展示
                callBack(ttFeedAd);
            }
        });
        // Runs before render, so the pool entry for this instance's last network unit ID is
        // removed whether or not rendering succeeds. If this instance never loaded, mAdUnitId is
        // null and nothing is removed.
        removeAD();
        ttFeedAd.render();//调用模板渲染
    }

    /**
     * Removes only the last match: pool IDs [A, B, A] with mAdUnitId A become [A, B]. A null
     * mAdUnitId or an empty pool leaves the pool unchanged.
     */
    private void removeAD() {
        if (mAdUnitId != null && CacheADManager.getAdBean() != null && CacheADManager.getAdBean().size() > 0) {
            int index = -1;
            List<GMNativeADBean> adBeans = CacheADManager.getAdBean();
            for (int i = 0; i < adBeans.size(); i++) {
                if (adBeans.get(i).getGMNativeADID().equals(mAdUnitId)) {
                    index = i;
                }
            }
            if (index != -1) {
                LogK.e("removeAD=" + mAdUnitId);
                CacheADManager.getAdBean().remove(index);
            }
        }
    }

    /**
     * Clears mFeedContainer, the same container show passed to showExpressView.
     */
    private void removeAdView() {
        LogK.e("removeAdView");
        // 清空 Ad 容器
        if (mFeedContainer != null) {
            mFeedContainer.removeAllViews();
        }
    }

}
