/*
 * Pages a banner through a ViewPager that appears endless. A non-empty list reports
 * Integer.MAX_VALUE pages, and each page position is folded onto the list with a modulo. Every
 * page is a new Banner3DView for the matching item, styled by the shared bean, and a click on it
 * opens that item's target. setNewData swaps the list and asks the pager to rebuild its pages.
 */
package com.yl.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.yl.frame.bean.assembly.BannerAssemblyBean;
import com.yl.frame.utils.OpenPageUtils;
import com.yl.frame.view.Banner3DView;

import java.util.List;

public class CourseBannerAdapter extends PagerAdapter {

    private List<BannerAssemblyBean.ItemBean> mData;
    private Context mContext;

    BannerAssemblyBean bannerAssemblyBean;

    public CourseBannerAdapter(BannerAssemblyBean bannerAssemblyBean, List<BannerAssemblyBean.ItemBean> data, Context context) {
        this.mData = data;
        this.bannerAssemblyBean = bannerAssemblyBean;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null or empty list reports no pages, which also keeps instantiateItem from taking a
        // modulo by zero.
        return mData == null || mData.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 items, page 7 maps to 7 % 3 = 1, the second item.
        final int newPosition = position % mData.size();
        final BannerAssemblyBean.ItemBean banner = mData.get(newPosition);
        Banner3DView banner3DView = new Banner3DView(mContext, bannerAssemblyBean, banner);
        banner3DView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPageUtils.openDetails(mContext, banner.getTargetType(), banner.getTargetValue(), banner.getTargetTitle());
            }
        });
        container.addView(banner3DView);
        return banner3DView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view added in instantiateItem, so removing it detaches exactly that page.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages already shown are rebuilt after setNewData, so they show the new items.
        return POSITION_NONE;
    }

    public void setNewData(List<BannerAssemblyBean.ItemBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

}
