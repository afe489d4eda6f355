/*
 * Renders a page assembled from typed blocks. Each row holds a LinearLayout, which convert empties
 * before adding the view that getFillView builds from the item's type code and JSON data. Banner
 * (1), list (2) and ad (14) blocks store their view on the item and reuse it on later binds.
 * Image, text, space and line blocks are parsed and built anew on each bind. A type code with no
 * case yields no view and leaves the row empty.
 */
package com.yl.frame.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.base.mclibrary.utils.function.JsonPraise;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.frame.R;
import com.yl.frame.bean.assembly.AdAssemblyBean;
import com.yl.frame.bean.assembly.BannerAssemblyBean;
import com.yl.frame.bean.assembly.ImageAssemblyBean;
import com.yl.frame.bean.assembly.LineAssemblyBean;
import com.yl.frame.bean.assembly.NormalListAssemblyBean;
import com.yl.frame.bean.assembly.SpaceAssemblyBean;
import com.yl.frame.bean.assembly.TextAssemblyBean;
import com.yl.frame.view.assembly.AdView;
import com.yl.frame.view.assembly.BannerView;
import com.yl.frame.view.assembly.CustomizeImageView;
import com.yl.frame.view.assembly.NormalListView1;
import com.yl.frame.view.assembly.SpaceView;
import com.yl.frame.view.assembly.SplitLineView;
import com.yl.frame.view.assembly.TextViewLinkView;
import com.yl.vlibrary.ad.bean.BaseAssemblyBean;

import java.util.List;
import java.util.Map;

public class TemplateAdapter extends BaseQuickAdapter<BaseAssemblyBean, BaseViewHolder> {

    /**
     * Passed only to a BannerView when it is first built. Because that view is cached on the item,
     * a later change does not reach banners already built.
     */
    private String channelColor;
    private Map<String, String> params;


    public TemplateAdapter(List<BaseAssemblyBean> data) {
        super(R.layout.recy_template, data);
    }

    public void setChannelColor(String channelColor) {
        this.channelColor = channelColor;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseAssemblyBean item) {

        LinearLayout ll = helper.getView(R.id.ll_view);

        // Clears whatever the recycled row showed before, including a cached view that belongs to
        // another item.
        ll.removeAllViews();
        View fillView = getFillView(item, helper.getAdapterPosition()); //把返回的view加载到父布局中
        if (fillView != null) {
            // A cached view may still sit in the row that showed it earlier. A View can have only
            // one parent, and addView throws IllegalStateException otherwise, so the view is
            // detached first. The cast assumes that earlier parent is a LinearLayout.
            if (fillView.getParent() != null)
                ((LinearLayout) fillView.getParent()).removeView(fillView);
        }
        if (fillView != null)
            ll.addView(fillView);

    }

    //组装模板界面
    private View getFillView(BaseAssemblyBean item, int position) {

        View view = null;
        switch (item.getType()) {
            case 1:
                // Parsing and construction happen once per item, and the view then lives as long
                // as the item.
                if (item.view == null){
                    BannerAssemblyBean bannerAssemblyBean = JSON.parseObject(item.getData(), BannerAssemblyBean.class);
                    item.view = new BannerView(mContext, channelColor, bannerAssemblyBean);
                }
                view = (View) item.view;
                break;
            case 2:
                if (item.view == null){
                    NormalListAssemblyBean normalListAssemblyBean = JSON.parseObject(item.getData(), NormalListAssemblyBean.class);
                    item.view = new NormalListView1(mContext, normalListAssemblyBean);
                }
                view = (View) item.view;

                break;
            case 3:
                ImageAssemblyBean imageAssemblyBean = JSON.parseObject(item.getData(), ImageAssemblyBean.class);
                view = new CustomizeImageView(mContext, imageAssemblyBean);
                break;
            case 5:
                TextAssemblyBean textAssemblyBean = JSON.parseObject(item.getData(), TextAssemblyBean.class);
                view = new TextViewLinkView(mContext, textAssemblyBean);
                break;
            case 6:
                SpaceAssemblyBean spaceAssemblyBean = JSON.parseObject(item.getData(), SpaceAssemblyBean.class);
                view = new SpaceView(mContext, spaceAssemblyBean);
                break;
            case 7:
                LineAssemblyBean lineAssemblyBean = JSON.parseObject(item.getData(), LineAssemblyBean.class);
                view = new SplitLineView(mContext, lineAssemblyBean);
                break;

            case 14:
                if (item.view == null) {
                    AdAssemblyBean adAssemblyBean = (AdAssemblyBean) JsonPraise.jsonToObj(item.getData(), AdAssemblyBean.class);
                    // The position passed here is the one at first build. Later binds at another
                    // position reuse the same AdView.
                    item.view = new AdView(mContext, position, adAssemblyBean, item.getIsDark());
                }
                // resumeAd runs on every bind, whether the view was just created or reused.
                view = (View) item.view;
                ((AdView) view).resumeAd();
                break;

        }

        return view;
    }
}
