/*
 * Adapter showing each string of its list as one row, written into the tv_content text view of the
 * row layout.
 */
package com.ralrelix.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.book.R;

import java.util.List;

/**
 * Rows of ListPopupView.
 */
public class PopupItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopupItemAdapter(List<String> data) {
        super(R.layout.txt_recy_popup_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
