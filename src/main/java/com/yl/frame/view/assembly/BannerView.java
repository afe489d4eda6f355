/*
 * Builds a carousel from a BannerAssemblyBean, picking the widget by style: style 2 embeds a
 * Card3DBannerView, and any other style uses a ConvenientBanner over the bean's item list. That
 * banner uses card holders for style 1 and normal holders otherwise, turns automatically when
 * isAuto is 1, and gets its height from imgHeight.
 */
package com.yl.frame.view.assembly;

import android.content.Context;
import android.widget.FrameLayout;

import com.base.mclibrary.utils.currency.ScreenUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.yl.frame.adapter.BannerCardAdapter;
import com.yl.frame.adapter.BannerNormalAdapter;
import com.yl.frame.bean.assembly.BannerAssemblyBean;
import com.yl.frame.view.assembly.banner.Card3DBannerView;

/**
 * 轮播图
 */
public class BannerView extends FrameLayout {

    public BannerView(Context context, String channelColor, BannerAssemblyBean bean) {
        super(context);
        //3D卡片样式
        if (bean.getStyle() == 2) {
            addView(new Card3DBannerView(context, channelColor, bean));
            // Returning here means style 2 gets neither the auto-turn nor the height set below.
            return;
        }
        ConvenientBanner<BannerAssemblyBean.ItemBean> banner = new ConvenientBanner<>(context);
        banner.setPages(new CBViewHolderCreator<Holder<BannerAssemblyBean.ItemBean>>() {
            @Override
            public Holder<BannerAssemblyBean.ItemBean> createHolder() {
                // Called for each holder the banner needs, so each page gets a fresh holder
                // initialised from the same bean.
                return bean.getStyle() == 1 ? new BannerCardAdapter().initStyle(bean) : new BannerNormalAdapter().initStyle(bean);
            }
        }, bean.getList());
        if (bean.getIsAuto() == 1) {
            // rollTime is in seconds; 3 becomes 3000 ms, and the long multiplier keeps the product
            // from overflowing int.
            banner.startTurning(bean.getRollTime() * 1000L);
        }
        // Full width; the height is imgHeight converted by ScreenUtils.getPxWithPcScale.
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.getPxWithPcScale(context, bean.getImgHeight())));
    }
}
