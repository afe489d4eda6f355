/*
 * Binds each TestTypeEntity to a row of the given layout: the icon from its resource id, the text
 * from its name, and the name's visibility from showName.
 */
package com.yl.frame.test;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.frame.R;

public class TestTypeAdapter extends BaseQuickAdapter<TestTypeEntity, BaseViewHolder> {

    public TestTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestTypeEntity item) {
        helper.setImageResource(R.id.iv_type, item.getMipmapID());
        helper.setText(R.id.tv_name, item.getName());
        // GONE rather than INVISIBLE, so a hidden name takes no space in the row.
        helper.getView(R.id.tv_name).setVisibility(item.isShowName() ? View.VISIBLE : View.GONE);
    }
}
