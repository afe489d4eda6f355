/*
 * Hosts a feed ad inside an inflated container and records when an ad arrives. The bean's id picks
 * which of two ad helper classes is used. The constructor only inflates the layout. No ad is
 * requested until resumeAd is called, and each call starts a new request into the same container.
 */
package com.yl.frame.view.assembly;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yl.frame.R;
import com.yl.frame.bean.assembly.AdAssemblyBean;
import com.yl.frame.utils.LogK;
import com.yl.vlibrary.ad.Ad_Draw_Utils;
import com.yl.vlibrary.ad.Ad_Feed_Utils;

/**
 * 广告
 */
public class AdView extends FrameLayout {

    private Context mContext;
    private AdAssemblyBean bean;
    private FrameLayout flContent;
    int isDark=0;
    /**
     * Wall-clock milliseconds of the last non-null ad delivered through either listener. It stays
     * 0 until one arrives, so a caller can tell whether any ad has loaded yet.
     */
    public long adTime=0;
    int position=0;

    public AdView(Context context, int position,AdAssemblyBean bean,int isDark) {
        super(context);
        this.mContext = context;
        this.bean = bean;
        this.isDark = isDark;
        this.position = position;
        initView();
    }

    private void loadAd() {
        //id为"0"时加载Draw广告，否则加载信息流广告
        if (bean.getId().equals("0")) {
            // The tag "template" + position gives each list position its own key string, e.g.
            // position 3 yields "template3".
            new Ad_Draw_Utils().show_ad(mContext, flContent, "template" + position, 0, new Ad_Draw_Utils.Listener() {
                @Override
                public void success(TTFeedAd ad) {
                    if (ad != null) {
                        adTime = System.currentTimeMillis();
                    }
                }
            });
        } else {
            new Ad_Feed_Utils().show_ad(mContext, flContent, "template" + position, 0, new Ad_Feed_Utils.Listener() {
                @Override
                public void success(TTFeedAd ad) {
                    LogK.e("ad=" + ad);
                    if (ad != null) {
                        adTime = System.currentTimeMillis();
                    }
                }
            });
        }
    }


    private void initView() {
        inflate(mContext, R.layout.layout_ad_view, this);
        flContent = findViewById(R.id.fl_content);
    }

    /**
     * Relies on flContent, which the constructor has already set through initView.
     */
    public void resumeAd(){
        loadAd();
    }
}
