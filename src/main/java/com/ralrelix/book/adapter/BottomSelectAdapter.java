/*
 * Text options for a bottom picker, one per string. Every row except the last shows a divider, and
 * when drawColor is true the row at position 0 is drawn red (#DC2826) while the rest stay #333333.
 */
package com.ralrelix.book.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.book.R;

import java.util.List;

public class BottomSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private  Boolean drawColor=false;
    public BottomSelectAdapter(List<String> data) {
        super(R.layout.txt_recy_bottom_select, data);
    }

    /**
     * Only stores the flag; rows already on screen change only after the caller notifies the
     * adapter.
     */
    public void setDrawColor(Boolean drawColor) {
        this.drawColor = drawColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        // setGone shows the line when passed true, so it is visible on every row but the last.
        helper.setGone(R.id.view_line, !(helper.getLayoutPosition() == mData.size() - 1));
        if (drawColor&&helper.getAdapterPosition()==0){
            helper.setTextColor(R.id.tv_content, Color.parseColor("#DC2826"));
        }else {
            helper.setTextColor(R.id.tv_content, Color.parseColor("#333333"));
        }
    }
}
