/*
 * Shows finished downloads as a title and a readable size per row, and reports taps on the status
 * icon as child clicks.
 */
package com.ralrelix.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.book.R;
import com.ralrelix.reader.db.DownloadSQLBean;

import java.util.List;

public class DownloadFinishAdapter extends BaseQuickAdapter<DownloadSQLBean, BaseViewHolder> {
    public DownloadFinishAdapter(List<DownloadSQLBean> data) {
        super(R.layout.txt_recy_download_finish, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadSQLBean item) {
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_size, formatFileSize(item.size));

        helper.addOnClickListener(R.id.iv_status);

    }

    /**
     * Zero or negative sizes read "未知". Otherwise 1024-based steps apply: 512 gives "512 B", 1536
     * gives "1.5 KB", 3145728 gives "3.0 MB". String.format uses the default locale, so the
     * decimal separator can be a comma.
     */
    public static String formatFileSize(long fileS) {

        if (fileS <= 0) {
            return "未知";

        }

        if (fileS < 1024) {
            return String.format("%d B", fileS);

        }

        if (fileS < 1048576) {
            return String.format("%.1f KB", fileS / 1024f);

        }

        if (fileS < 1073741824) {
            return String.format("%.1f MB", fileS / 1024f / 1024f);

        }

        return String.format("%.1f GB", fileS / 1024f / 1024f / 1024f);

    }
}
