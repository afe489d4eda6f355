/*
 * Shows a three-page onboarding pager with dot indicators. initView makes the status bar
 * background transparent and binds the banner. setListener configures centered indicators and
 * turns looping off. setOthers supplies three beans with ids 0, 1 and 2, each rendered by a
 * BannerGuideAdapter holder. Page analytics start in onResume and end in onPause.
 */
package com.ralrelix.book.activity;

import com.base.mclibrary.utils.function.StatusbarUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.ralrelix.book.R;
import com.ralrelix.book.adapter.BannerGuideAdapter;
import com.ralrelix.book.appbase.BaseActivity;
import com.ralrelix.book.bean.BannerBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {
    ConvenientBanner banner;
    private List<BannerBean> bannerList;

    @Override
    public void initView() {
        StatusbarUtil.setBgTransparent(this);
        setContentView(R.layout.txt_activity_guide);
        banner = findView(R.id.banner);
    }

    @Override
    public void setListener() {
        // The first drawable is used for unselected dots and the second for the selected dot.
        banner.setPageIndicator(new int[]{R.drawable.dot_unselect1, R.drawable.dot_select2});
        // 设置指示器的位置，居中
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Without looping, swiping past the third page does not wrap back to the first.
        banner.setCanLoop(false);
    }

    @Override
    public void setOthers() {
        // The ids 0 to 2 are the only data each page receives; the adapter decides what each id
        // shows.
        List<BannerBean> list = new ArrayList<>();
        BannerBean model1 = new BannerBean();
        model1.setId(0);
        BannerBean model2 = new BannerBean();
        model2.setId(1);
        BannerBean model3 = new BannerBean();
        model3.setId(2);
        list.add(model1);
        list.add(model2);
        list.add(model3);
        // The creator returns a fresh holder each time it is called.
        banner.setPages(new CBViewHolderCreator<BannerGuideAdapter>() {
            @Override
            public BannerGuideAdapter createHolder() {
                return new BannerGuideAdapter();
            }
        }, list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("引导页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("引导页面");
    }
}
