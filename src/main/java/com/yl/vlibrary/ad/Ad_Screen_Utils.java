/*
 * Requests and shows a full-screen video ad through the TTAdSdk and reports outcomes to two
 * one-shot listener types. The constructors store a CQP_Load_Success or a CQP and call init;
 * showInterFullAd runs the same check again on an existing instance. A request goes out only when
 * the ADUtils gate for "GMInterstitialFullAd" passes, the id format check passes, and the static
 * timers allow it; otherwise both listeners are told false. CQP_Load_Success hears true when the
 * ad appears, CQP hears false when it closes, and both hear false on a load error. Each listener
 * is nulled after its first call.
 */
package com.yl.vlibrary.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yl.vlibrary.ad.util.ADUtils;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.LogK;

public class Ad_Screen_Utils {
    /**
     * Field initializers run before constructor bodies, so the screen rotation advances even when
     * the four-argument constructor then replaces the id.
     */
    private String mAdUnitId = LoopAd.getCurrentScreenID();
    private CQP listener;
    private CQP_Load_Success cqp_load_success;
    private boolean shown;//本次加载的广告已展示

    /**
     * Static, so it is shared by all instances: the time of the last onAdShow, which starts the
     * 30-second gap for the whole app.
     */
    static long lastTime;//记录广告展示时间
    int interval=30;//间隔时间
    /**
     * Static and set each time a request is sent, whether or not the request later succeeds.
     */
    static long requsetLastTime;//发出广告请求时间
    int requestInterval=1;//间隔时间


    public Ad_Screen_Utils() {
    }

    public Ad_Screen_Utils(Context context,boolean load,CQP_Load_Success cqp_load_success) {
        this.cqp_load_success = cqp_load_success;
        init(context,load);
    }


    public Ad_Screen_Utils(Context context,boolean load,String adUnitId,CQP_Load_Success cqp_load_success) {
        mAdUnitId = adUnitId;
        this.cqp_load_success = cqp_load_success;
        init(context,load);
    }


    public Ad_Screen_Utils(Context mContext, boolean load, CQP cqp) {
        this.listener = cqp;
        init(mContext,load);
    }

    private boolean interval(){
        // Both gaps must be exceeded. Example: an ad was shown and requested at t=0 s; a call at
        // t=20 s is refused and a call at t=31 s passes. The starting value of 0 lets the first
        // call through.
        if(System.currentTimeMillis() - lastTime > interval *1000){//间隔时间
            if(System.currentTimeMillis()-requsetLastTime>requestInterval*1000){//请求间隔
                return true;
            }
        }
        return false;
    }

    public void init(Context mContext) {
        init(mContext,true);
    }
    /**
     * 初始化
     *
     * @param mContext
     */
    public void init(Context mContext, boolean load) {
        String csjId = LConstant.CSJ_ID;
        // Same rule as in showInterFullAd, but here it is applied to LConstant.CSJ_ID rather than
        // to the unit id.
        boolean isGroMoreAdConfigValid = !TextUtils.isEmpty(csjId) &&
                (csjId.length() <= 7 || !csjId.endsWith("0"));
        if(new ADUtils("GMInterstitialFullAd",mContext).regex()&&isGroMoreAdConfigValid&&interval()){
            loadInterstitialFullAd(mContext);
        } else{
            // Both listeners are answered, so whichever one the caller set hears the refusal.
            if(listener!=null){
                listener.success(false);
                listener = null;
            }
            if(cqp_load_success!=null){
                cqp_load_success.success(false);
                cqp_load_success = null;
            }
        }
    }

    private void loadInterstitialFullAd(Context mContext) {
        // Stamped before the load, so a second request within 1 s is refused even if this one
        // fails.
        requsetLastTime=System.currentTimeMillis();
        shown = false;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)//穿山甲广告位ID
                //竖屏播放
                .setOrientation(TTAdConstant.VERTICAL)
                //用户id
                .setUserID("user123")
                .build();
        //请求插全屏广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogK.e("onError code = " + code + " message = " + message);
                if(listener!=null){
                    listener.success(false);
                    listener = null;
                }
                if(cqp_load_success!=null){
                    cqp_load_success.success(false);
                    cqp_load_success = null;
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                showInterstitialFullAd(ad, mContext);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogK.e("onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                //全屏广告已缓存完成
                LogK.e("onFullScreenVideoCached");
                // Shown from both the load and cached callbacks; the ad is shown only once.
                showInterstitialFullAd(ad, mContext);
            }
        });
    }

    private void showInterstitialFullAd(TTFullScreenVideoAd ad, Context mContext) {
        // A repeated load/cached callback finds shown already true. A null ad returns without
        // notifying either listener.
        if (ad == null || shown) {
            return;
        }
        shown = true;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogK.e("InterstitialFullActivity onAdShow");
                // The load listener hears true only once the ad is on screen, and lastTime starts
                // the 30-second gap.
                if(cqp_load_success!=null){
                    cqp_load_success.success(true);
                    cqp_load_success = null;
                }
                lastTime=System.currentTimeMillis();
            }

            @Override
            public void onAdVideoBarClick() {
                LogK.e("InterstitialFullActivity onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                LogK.e("InterstitialFullActivity onAdClose");
                // The CQP listener is given false on close, the same value it receives on a load
                // failure.
                if(listener!=null){
                    listener.success(false);
                    listener = null;
                }
            }

            @Override
            public void onVideoComplete() {
                LogK.e("InterstitialFullActivity onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                LogK.e("InterstitialFullActivity onSkippedVideo");
            }

        });

        // The context must be an Activity, or the cast throws ClassCastException.
        ad.showFullScreenVideoAd((Activity) mContext);
    }

    public void showInterFullAd(Context mContext, CQP cqp) {
        // Replaces the CQP listener so one instance can be reused for another show with the same
        // unit id.
        this.listener = cqp;
        String adid= mAdUnitId;
        boolean isGroMoreAdConfigValid = !TextUtils.isEmpty(adid) &&
                (adid.length() <= 7 || !adid.endsWith("0"));

        if(new ADUtils("GMInterstitialFullAd",mContext).regex()&&isGroMoreAdConfigValid&&interval()){
            loadInterstitialFullAd(mContext);
        }else {
            if(listener!=null){
                listener.success(false);
                listener = null;
            }
            if(cqp_load_success!=null){
                cqp_load_success.success(false);
                cqp_load_success = null;
            }
        }
    }

    public interface CQP_Load_Success {
        void success(boolean isReady);
    }


    public interface CQP {
        void success(boolean isReady);
    }
}
