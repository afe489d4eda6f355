/*
 * ViewPager subclass that adds no behaviour; its context-and-attributes constructor lets it be
 * inflated from XML, which the vp_banner binding for Card3DBannerView relies on.
 */
package com.yl.frame.view.assembly.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 3D卡片轮播的ViewPager
 */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
