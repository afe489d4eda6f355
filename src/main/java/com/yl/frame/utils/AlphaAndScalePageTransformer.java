/*
 * ViewPager page transformer that shrinks and fades pages by their distance from the centre
 * position.
 */
package com.yl.frame.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 两侧页面缩小并变淡
 */
public class AlphaAndScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Distance is capped at 1: position 0.5 gives scaleY 0.925 and alpha 0.75, while 1 or
        // beyond gives the floor of 0.85 and 0.5. Only height is scaled.
        float offset = Math.min(Math.abs(position), 1);
        page.setScaleY(1 - offset * (1 - MIN_SCALE));
        page.setAlpha(1 - offset * (1 - MIN_ALPHA));
    }
}
