/*
 * Shelf adapter that picks a layout from each BookList item's type: 0 is a book row, 1 an empty
 * row with an add button, 2 an ad row. convert fills only types 0 and 1, so an ad row gets its
 * layout but no binding here. Taps on the more icon and the add button reach the owner's
 * child-click listener.
 */
package com.ralrelix.book.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.base.mclibrary.app.McApp;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.book.R;
import com.ralrelix.reader.db.BookList;

import java.util.List;

public class BookAdapter extends BaseMultiItemQuickAdapter<BookList, BaseViewHolder> {
    long adTime=0;
    Activity activity;
    public BookAdapter(List<BookList> data, Activity activity) {
        super(data);
        addItemType(0, R.layout.txt_recy_book);
        addItemType(1, R.layout.txt_recy_book_empty);
        addItemType(2, R.layout.txt_recy_book_ad);
        this.activity= activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookList item) {

        if (item.getItemType()==0){
                // An empty or null progress string is shown as "0%".
                helper.setText(R.id.tv_progress, TextUtils.isEmpty(item.getProgress())?"0%":item.getProgress())
                        .setText(R.id.tv_name, item.getBookname());
                // Without a cover URL, the book whose path is exactly "使用说明.txt" gets the default
                // cover and every other book gets book_bg_12; bookpath must be non-null on this
                // path because equals is called on it.
                if (TextUtils.isEmpty(item.getCover())) {
                    if (item.getBookpath().equals("使用说明.txt")){
                        helper.setImageResource(R.id.iv_cover, R.drawable.book_bg_default_cover);
                    }else {
                        helper.setImageResource(R.id.iv_cover, R.drawable.book_bg_12);
                    }
                } else {
                    McApp.setImage(mContext, item.getCover(), helper.getView(R.id.iv_cover));
                }
                helper.addOnClickListener(R.id.iv_more);
        } else if (item.getItemType()==1){
            helper.addOnClickListener(R.id.tv_add);
        }
    }
}
