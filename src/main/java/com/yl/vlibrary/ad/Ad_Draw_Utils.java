/*
 * Loads a bytedance express feed ad for "draw" slots and renders it into a caller's FrameLayout,
 * using an ad from the shared CacheADManager pool before requesting a new one. preAD fills the
 * pool without showing anything. show_ad stores the container and location, then loadAD either
 * takes a cached ad or calls load, and show and showExpressView render the ad and add its view.
 * The static map decides per tag whether a load that finishes later may still show, and
 * locationMap lists locations that must not show. The caller's Listener is told once, with the ad
 * or null, through callBack.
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

public class Ad_Draw_Utils {

    private Context mContext;
    private FrameLayout mDrawContainer;
    private boolean mIsLoadedAndShow;
    private TTFeedAd mTTFeedAd;  //补充申明拉取对象
    private String mAdUnitId;//广告位ID

    private Listener listener;//1对1统计
    /**
     * Static and shared by every instance. setTag marks a tag true before loading and cancelTag
     * marks it false, so onFeedAdLoad skips showing for a tag cancelled while its request was in
     * flight.
     */
    public static Map<String, Boolean> map = new HashMap<>();//1对N 统计

    /**
     * Subtracted from the screen width in dp when sizing the request: 30 on a 360 dp screen asks
     * for a 330 dp wide ad.
     */
    private int width = 0;//广告距离左右边距
    private String tag;

    public static void setTag(String tag) {
        map.put(tag, true);
    }

    public static void cancelTag(String tag) {
        map.put(tag, false);
    }

    /**
     * Created lazily by addSkip; a location mapped to true makes isNoSkip return false for it.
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
     * Returns false only when location is non-empty and locationMap maps it to true. With {"home":
     * true}, "home" is skipped, while "mine", null and the empty string are allowed.
     */
    private boolean isNoSkip(String location) {
        if (locationMap == null || TextUtils.isEmpty(location) || locationMap.size() == 0 || !locationMap.containsKey(location) || !locationMap.get(location)) {
            return true;
        }
        return false;
    }

    public void preAD(Context context) {
        preAD(context, 0);
    }

    public void preAD(Context context, int width) {
        // Nothing is loaded when the ADUtils check for "GMDrawAd" fails. With mIsLoadedAndShow
        // false, a successful load only adds the ad to the pool for a later show_ad.
        if (!new ADUtils("GMDrawAd", context).regex()) {
            return;
        }
        this.width = width;
        mContext = context;
        mIsLoadedAndShow = false;
        Ad_Draw_Utils.setTag("tag");
        loadAD();
    }

    public void show_ad(Context context, FrameLayout container, String location) {
        // On either early exit the listener gets null at once, so it still gets exactly one
        // answer. The overloads below set width and listener before delegating, so the listener
        // they set is the one told.
        if (!new ADUtils("GMDrawAd", context).regex() || !isNoSkip(location)) {
            callBack(null);
            return;
        }
        mContext = context;
        mDrawContainer = container;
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
        // Marks this instance's tag as allowed again, undoing an earlier cancelTag, before any
        // result returns. mAdUnitId changes only on the network path, so after a cache hit it
        // still holds the unit of an earlier load.
        setTag(tag);
        GMNativeADBean cachedAd = CacheADManager.requestHaveAD("draw");
        if (cachedAd == null) {//缓存池广告
            mAdUnitId = LoopAd.getCurrentDrawID();//当前广告位id
            load();
        } else {
            // A cached ad is displayed only in show mode; after preAD it is just kept in
            // mTTFeedAd.
            this.mTTFeedAd = cachedAd.getmGMNativeAD();
            if (mIsLoadedAndShow) {
                show();
            }
        }
    }

    //展示缓存广告
    public void showCacheAd(Context context, TTFeedAd ttFeedAd, FrameLayout container) {
        // The skip check uses the tag stored by the last show_ad, not an argument, and the given
        // ad is shown without loading.
        if (!new ADUtils("GMDrawAd", context).regex() || !isNoSkip(tag)) {
            return;
        }
        this.mContext = context;
        this.mDrawContainer = container;
        this.mTTFeedAd = ttFeedAd;
        show();
    }

    private void callBack(TTFeedAd ttFeedAd) {
        // Clearing the listener after its first call makes notification one-shot. Later render,
        // click or show events of the same ad do not reach it.
        if (this.listener != null) {
            this.listener.success(ttFeedAd);
            this.listener = null;
        }
    }

    public interface Listener {
        void success(TTFeedAd ttFeedAd);
    }


    /*---------------------------------------------广告加载----------------------------------------------*/
    private void load() {
        // Requests one ad for the unit ID chosen by LoopAd. The width is the screen width in dp
        // minus width, and the height is 0.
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
                // A failed request reports null to the listener and removes the pool entry for
                // this unit ID.
                callBack(null);
                removeAD();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    callBack(null);
                    removeAD();
                    return;
                }
                mTTFeedAd = ads.get(0);
                CacheADManager.addAdLoaded("draw", mAdUnitId, mTTFeedAd);//加入缓存池子中
                // Shows only when the request came from show_ad, the tag was not cancelled
                // meanwhile, and a container is set. Otherwise the ad just stays in the pool.
                if (mIsLoadedAndShow && map.get(tag) && mDrawContainer != null) {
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
        // Only express ads are displayed. For other ads, or with no container, this returns
        // without any callback.
        if (mTTFeedAd.getMediationManager().isExpress()) {
            if (mDrawContainer != null) {
                if (mDrawContainer.getVisibility() != View.VISIBLE) {
                    mDrawContainer.setVisibility(View.VISIBLE);
                }
                showExpressView(mDrawContainer, mTTFeedAd);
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
                // The cast requires mContext to be an Activity. Choosing a dislike reason empties
                // the container, and cancelling the dialog hides it.
                ttFeedAd.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                        LogK.e("express dislike 点击show");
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
                    }
                });
                // Empties the container so only this ad shows. The ad view is then detached from
                // any earlier parent, because addView throws IllegalStateException for a view that
                // already has one.
                removeAdView();//清理广告
                View adView = ttFeedAd.getAdView();//获取广告视图
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                container.addView(adView);//广告展示
                callBack(ttFeedAd);
            }
        });
        // The view reaches the container only through onRenderSuccess; a render failure just
        // reports null to the listener.
        ttFeedAd.render();//调用模板渲染
    }

    private void removeAD() {
        // Removes only the last pool entry whose ID equals mAdUnitId: IDs [A, B, A] with mAdUnitId
        // A leave [A, B]. Nothing happens when mAdUnitId is null or the pool is empty.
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
     * Clears the stored container, which is the same one that show passes to showExpressView.
     */
    private void removeAdView() {
        LogK.e("removeAdView");
        // 清空 Ad 容器
        if (mDrawContainer != null) {
            mDrawContainer.removeAllViews();
        }
    }

}
