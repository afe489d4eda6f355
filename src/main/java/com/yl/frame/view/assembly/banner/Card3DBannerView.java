/*
 * Shows a card-style image banner in a ViewPager whose height comes from a BannerAssemblyBean. The
 * constructor inflates the layout and binds the views. initPager then sets the paging options and
 * swaps in a slower scroller, and loadBanner sets the adapter after a short delay. Auto-scroll
 * runs only when isAuto is 1: a Runnable on mHandler reposts itself to move one page every
 * rollTime seconds. Attaching the view to a window restarts this loop and detaching stops it.
 */
package com.yl.frame.view.assembly.banner;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.mclibrary.utils.currency.ScreenUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.yl.frame.R;
import com.yl.frame.adapter.CourseBannerAdapter;
import com.yl.frame.bean.assembly.BannerAssemblyBean;
import com.yl.frame.utils.AlphaAndScalePageTransformer;
import com.yl.frame.utils.FixedSpeedScroller;

import java.lang.reflect.Field;

public class Card3DBannerView extends FrameLayout {

    private Context mContext;
    String channelColor;
    BannerAssemblyBean bannerAssemblyBean;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    CourseBannerAdapter courseBannerAdapter;
    @BindView(R.id.vp_banner)
    BannerViewPager vpBanner;

    public Card3DBannerView(Context context, String channelColor, BannerAssemblyBean bannerAssemblyBean) {
        super(context);
        this.mContext = context;
        this.channelColor = channelColor;
        this.bannerAssemblyBean = bannerAssemblyBean;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.layout_banner_card_3d, this);
        ButterKnife.bind(this);
        // The cast needs vp_banner's parent in layout_banner_card_3d to be a RelativeLayout, or it
        // throws ClassCastException; only the height is changed.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vpBanner.getLayoutParams();
        layoutParams.height = ScreenUtils.getPxWithPcScale(mContext, bannerAssemblyBean.getImgHeight());
        vpBanner.setLayoutParams(layoutParams);
        initPager();
        setOthers();
    }

    private void setOthers() {
        loadBanner();
    }

    private void initPager() {
        // Keeps two pages on each side of the current one created, so the partly visible neighbour
        // cards exist for the transformer to fade and scale.
        vpBanner.setOffscreenPageLimit(2);
        vpBanner.setPageMargin(Utils.dp2Px(getContext(), 10));
        vpBanner.setPageTransformer(true, new AlphaAndScalePageTransformer());
        setScroll();
    }

    private void setScroll() {
        try {
            // Replaces the private mScroller field of the androidx ViewPager with a
            // FixedSpeedScroller given 800 through setmDuration and a LinearOutSlowIn curve, so
            // animated page changes use it. If the reflection fails, the exception is printed and
            // the default scroller stays.
            Class<?> viewpager = Class.forName("androidx.viewpager.widget.ViewPager");
            Field mScroller = viewpager.getDeclaredField("mScroller");
            FixedSpeedScroller scroller = new FixedSpeedScroller(mContext, new LinearOutSlowInInterpolator());
            scroller.setmDuration(800);
            mScroller.setAccessible(true);
            mScroller.set(vpBanner, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBanner() {
        // The adapter is set 200 ms after construction, on the Handler of the constructing thread.
        // mHandler is already non-null here, because field initializers run right after
        // super(context) and before initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                courseBannerAdapter = new CourseBannerAdapter(bannerAssemblyBean, bannerAssemblyBean.getList(), mContext);
                vpBanner.setAdapter(courseBannerAdapter);
                // Starts far from position 0, at list size times 100 (for example item 500 for 5
                // entries), leaving many pages to swipe back through. ViewPager clamps the
                // position if the adapter reports fewer pages.
                vpBanner.setCurrentItem(bannerAssemblyBean.getList().size() * 100);
                // Clearing any pending tick first keeps a single auto-scroll loop even if
                // onAttachedToWindow already queued one. rollTime is in seconds, so 3 gives a 3000
                // ms delay.
                mHandler.removeCallbacks(runnableForViewPager);
                if (bannerAssemblyBean.getIsAuto() == 1) {
                    mHandler.postDelayed(runnableForViewPager, bannerAssemblyBean.getRollTime() * 1000);
                }
            }
        }, 200);
    }

    private Handler mHandler = new Handler();
    Runnable runnableForViewPager = new Runnable() {
        @Override
        public void run() {
            try {
                switch (bannerAssemblyBean.getIsAuto()) {
                    case 1://自动循环
                        // Reposts itself before advancing, so the loop goes on every rollTime
                        // seconds until removeCallbacks stops it. isAuto is checked again on every
                        // tick, and any value other than 1 ends the loop.
                        mHandler.postDelayed(this, bannerAssemblyBean.getRollTime() * 1000);
                        vpBanner.setCurrentItem(vpBanner.getCurrentItem() + 1, true);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the auto-scroll stopped at detach, once the adapter is set.
        if (courseBannerAdapter != null && bannerAssemblyBean.getIsAuto() == 1) {
            mHandler.removeCallbacks(runnableForViewPager);
            mHandler.postDelayed(runnableForViewPager, bannerAssemblyBean.getRollTime() * 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the pending tick stops the loop from scrolling a view that is off screen and
        // from holding it in the Handler queue.
        mHandler.removeCallbacks(runnableForViewPager);
        super.onDetachedFromWindow();
    }

}
