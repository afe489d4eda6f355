/*
 * Draws a row of tab icons: the row at index tab shows its selected image and the others show
 * their default. Type 0 items load asset images by path, and other items use drawable resource
 * ids.
 */
package com.yl.frame.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.frame.R;
import com.yl.frame.app.MyApplication;
import com.yl.frame.bean.TabBean;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    /**
     * Read only while binding, so rows must be rebound after a change to show the new selection.
     */
    public int tab = 0;

    public TabAdapter(List<TabBean> data) {
        super(R.layout.recy_tab, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TabBean item) {

        if (item.type == 0) {
            MyApplication.setAssetImage(mContext, tab == helper.getAdapterPosition() ? item.seletPic : item.defaultPic, helper.getView(R.id.iv_tab));
        } else {
            helper.setImageResource(R.id.iv_tab, helper.getAdapterPosition() == tab ? item.selectIcon : item.defaultIcon);
        }

    }
}
