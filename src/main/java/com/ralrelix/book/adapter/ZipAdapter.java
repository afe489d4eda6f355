/*
 * Lists extracted zip records. A record without a native ad shows its file name plus its
 * extraction time and size, while a record with one shows only the ad container, which this
 * adapter leaves empty.
 */
package com.ralrelix.book.adapter;

import android.app.Activity;

import com.base.mclibrary.utils.currency.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.book.R;
import com.ralrelix.reader.db.ZipBean;

import java.util.List;

public class ZipAdapter extends BaseQuickAdapter<ZipBean, BaseViewHolder> {
    Activity activity;
    public ZipAdapter(List<ZipBean> data, Activity activity) {
        super(R.layout.txt_recy_zip, data);
        this.activity=activity;

    }
    @Override
    protected void convert(BaseViewHolder helper, ZipBean item) {
        // Both containers are switched on every bind, so a recycled row never shows the text and
        // ad areas together.
        if (item.getGmNativeAd() == null) {
            helper.setGone(R.id.cl_content, true).setGone(R.id.fl_content, false);
            helper.setText(R.id.tv_name, item.getFile());
            // getSize is concatenated as stored, unlike the byte-formatting helpers in the other
            // adapters.
            helper.setText(R.id.tv_desc, "解压时间" + DateUtils.getTime(item.getTime()) + "  " + item.getSize());
        } else {
            helper.setGone(R.id.cl_content, false).setGone(R.id.fl_content, true);
        }
    }
}
