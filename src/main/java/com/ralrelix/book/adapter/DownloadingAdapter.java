/*
 * Shows downloads in progress, with a title, a size, a progress bar and a status icon and label
 * per row. Each bind records the holder by its layout position so that notifyText can redraw a
 * range of rows in place by calling convert directly. Status 1 reads downloading, 0 paused and -1
 * failed.
 */
package com.ralrelix.book.adapter;

import android.graphics.Color;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.book.R;
import com.ralrelix.reader.db.DownloadSQLBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadingAdapter extends BaseQuickAdapter<DownloadSQLBean, BaseViewHolder> {

    /**
     * Maps a layout position to the last holder bound there. Entries are overwritten on rebind and
     * never removed, so notifyText filters out stale ones by checking position.
     */
    private Map<Integer, BaseViewHolder> mViewHolder = new HashMap<Integer, BaseViewHolder>();
    public DownloadingAdapter(List<DownloadSQLBean> data) {
        super(R.layout.txt_recy_downloading, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadSQLBean item) {
        mViewHolder.put(helper.getLayoutPosition(), helper);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_states));
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_size, formatFileSize(item.size));
        // With a known total size, progress goes to the bar as its value. With no size, the bar
        // stays at 0 and the size label shows progress as a byte count instead; for example,
        // progress 2048 reads "2.0 KB".
        if (item.size > 0) {
            progressBar.setProgress(item.progress);
        } else {
            progressBar.setProgress(0);
            helper.setText(R.id.tv_size, formatFileSize(item.progress));
        }

        // A status other than 1, 0 or -1 changes neither icon nor label, so the row keeps whatever
        // the recycled holder showed before.
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.iv_status, R.drawable.book_icon_down_loadding);
            helper.setText(R.id.tv_status, "下载中");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#9D9CA2"));
        }else if (item.getStatus() == 0) {
            helper.setImageResource(R.id.iv_status, R.drawable.book_icon_down_start);
            helper.setTextColor(R.id.tv_status, Color.parseColor("#9D9CA2"));
            helper.setText(R.id.tv_status, "暂停");
        } else if (item.getStatus() == -1) {
            helper.setImageResource(R.id.iv_status, R.drawable.book_icon_down_start);
            helper.setTextColor(R.id.tv_status, Color.parseColor("#328FE9"));
            helper.setText(R.id.tv_status, "下载失败");
        }
        helper.addOnClickListener(R.id.iv_status);
    }

    /**
     * Same conversion as DownloadFinishAdapter: zero or below reads "未知", and 1536 reads "1.5 KB".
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

    /**
     * Rebinds the rows first to last inclusive. Positions with no stored holder, or whose
     * holder is detached (position below 0) or recycled to another row, are skipped. Both bounds
     * must be valid indices of mData.
     */
    public void notifyText(int first, int last) {
        // If no row has been bound yet, there is nothing to redraw.
        if (mViewHolder == null || mViewHolder.size() <= 0) {
            return;
        }
        for (int i = first; i <= last; i++) {
            if (this.mViewHolder.get(i) == null) {
                continue;
            }
            // A holder that now shows a different row, or is detached, would receive the wrong
            // bean, so it is skipped.
            if (this.mViewHolder.get(i).getLayoutPosition() != i) {
                continue;
            }
            convert(this.mViewHolder.get(i), mData.get(i));
        }
    }
}
