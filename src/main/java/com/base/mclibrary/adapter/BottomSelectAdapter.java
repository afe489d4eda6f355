/*
 * Binds a list of strings to list rows, each with a divider, and can color the first row red.
 */
package com.base.mclibrary.adapter;

import android.graphics.Color;

import com.base.mclibrary.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Boolean drawColor=false;

    public BottomSelectAdapter(List<String> data) {
        super(R.layout.recy_bottom_select, data);
    }

    public void setDrawColor(Boolean drawColor) {
        this.drawColor = drawColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        // The divider shows on every row but the last; with three items, positions 0 and 1 get it
        // and position 2 does not.
        helper.setGone(R.id.view_line, helper.getLayoutPosition() != getData().size() - 1);
        if (drawColor && helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.tv_content, Color.parseColor("#DC2826"));
        } else {
            helper.setTextColor(R.id.tv_content, Color.parseColor("#333333"));
        }
    }
}
