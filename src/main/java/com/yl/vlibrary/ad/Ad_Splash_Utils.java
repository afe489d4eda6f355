/*
 * Loads a splash ad into a given FrameLayout and reports a time value to a Listener once. The
 * constructor runs the ADUtils "GMSplashAd" gate; if it fails, 1500 is reported at once. If it
 * passes, a 10-second fallback timer is posted and a muted ad is requested at screen size. A load
 * error reports 1500, while an SDK timeout, a skip, the end of display or the fallback timer
 * reports 0. bHandle stops the fallback once the ad has shown, and callBack nulls the listener, so
 * only the first report gets through.
 */
package com.yl.vlibrary.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.yl.vlibrary.ad.util.ADUtils;
import com.yl.vlibrary.ad.util.UIUtils;
import com.yl.vlibrary.utils.LogK;

public class Ad_Splash_Utils {
    private String mAdUnitId="";
    private Context mContext;
    private FrameLayout mSplashContainer;
    private Listener adListener;
    /**
     * Cleared in onAdShow; the fallback timer reports only while this is still true.
     */
    private boolean bHandle=true;

    public Ad_Splash_Utils(Context mContext,FrameLayout mSplashContainer,Listener adListener) {
        this.mContext = mContext;
        this.adListener = adListener;
        this.mSplashContainer = mSplashContainer;
        init(adListener);
    }

    private void init(Listener adListener) {
        if(new ADUtils("GMSplashAd",mContext).regex()){
            // The splash id is fetched, and the rotation advanced, only when the gate passes.
            mAdUnitId= LoopAd.getCurrentSplashID();
            adLoadSplashAd();
        }else {
            //不加载广告，回调默认时长
            if(adListener != null) {
                // This path calls the listener directly instead of through callBack, so adListener
                // is not cleared here.
                adListener.success(1500);
            }
        }
    }

    private void adLoadSplashAd() {
        //广告未展示时10秒后超时回调
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bHandle) {
                    callBack(0);
                }
            }
        }, 10000);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        //请求开屏广告，对回调的广告作渲染处理
        ttAdNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(mContext), UIUtils.getScreenHeightInPx(mContext))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .build())
                .build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogK.e("onError");
                callBack(1500);
            }

            @Override
            public void onTimeout() {
                LogK.e("onTimeout");
                callBack(0);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogK.e("onSplashAdLoad");
                showSplashAd(ad);
            }
        });
    }

    private void showSplashAd(TTSplashAd ad) {
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogK.e("onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogK.e("onAdShow");
                bHandle=false;
            }

            @Override
            public void onAdSkip() {//开屏跳过按钮
                LogK.e("onAdSkip");
                callBack(0);
            }

            @Override
            public void onAdTimeOver() {
                LogK.e("splash onAdTimeOver()");
                callBack(0);
            }
        });
        LogK.e("splash addView");
        View view = ad.getSplashView();
        // mSplashContainer must be non-null; the SDK view is added as a child, and onDestroy
        // removes it.
        mSplashContainer.addView(view);
    }

    /**
     * Removes the ad view only; it does not cancel the pending fallback timer.
     */
    public void onDestroy() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
    }

    private void callBack(int time) {
        if (adListener != null) {
            adListener.success(time);
            adListener = null;
        }
    }


    public interface Listener {
        void success(long showTime);
    }
}
