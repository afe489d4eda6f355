/*
 * Picker list of local .txt and .zip files. Each row shows an icon by extension, a name, a
 * modification date and a size, plus either an imported or extracted label or a check icon.
 * Tapping a row that is not yet imported adds it to selectList or removes it, redraws the row and
 * passes the whole list to the OnSelectChangeListener. Rows whose adapter position appears in
 * adLocation also show an ad container and request a feed ad into it.
 */
package com.ralrelix.book.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.book.R;
import com.ralrelix.book.bean.FileBean;
import com.ralrelix.reader.adconfig.UIUtils;
import com.yl.vlibrary.ad.Ad_Feed_Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    /**
     * Membership is tested with contains and remove, so FileBean equality decides whether two
     * beans count as one selection.
     */
    public List<FileBean> selectList = null;
    /**
     * Adapter positions that carry an ad block; by default only position 0.
     */
    public int[] adLocation = new int[]{0};

    public interface OnSelectChangeListener {
        void selectList(List<FileBean> list);
    }

    OnSelectChangeListener onSelectChangeListener;
    int type;

    int refreshValue = 10000;
    Activity activity;
    public FileAdapter(List<FileBean> data, Activity activity) {
        super(R.layout.txt_recy_file_item, data);
        this.type=type;
        // One Calendar is shared by every bind and reset before each use to format dates.
        cal = Calendar.getInstance();
        selectList = new ArrayList<>();
        this.activity=activity;
    }

    Calendar cal;

    @Override
    protected void convert(BaseViewHolder helper, FileBean bean) {
        // A path ending in neither extension keeps whatever icon the recycled holder had.
        if (bean.getPath().endsWith(".txt")) {
            helper.setImageResource(R.id.iv_logo, R.drawable.book_icon_25);
        } else if (bean.getPath().endsWith(".zip")) {
            helper.setImageResource(R.id.iv_logo, R.drawable.book_icon_zip);
        }

        // Imported rows hide the check icon, and the click handler below also returns early, so
        // they can never enter selectList.
        if (bean.isImport()) {
            helper.setVisible(R.id.tv_status, true);
            if (bean.getPath().endsWith(".txt")) {
                helper.setText(R.id.tv_status, "已导入");
            } else if (bean.getPath().endsWith(".zip")) {
                helper.setText(R.id.tv_status, "已解压");
            }
            helper.setVisible(R.id.iv_check, false);
        } else {
            helper.setVisible(R.id.tv_status, false);
            helper.setVisible(R.id.iv_check, true);
        }

        // The check state is read from selectList on each bind, which is why a toggle only needs
        // notifyItemChanged to update it.
        helper.setImageResource(R.id.iv_check, selectList.contains(bean) ? R.drawable.book_icon_27 : R.drawable.book_icon_26);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        // getModified is taken as seconds and multiplied by 1000 to get the milliseconds Calendar
        // expects.
        cal.setTimeInMillis(bean.getModified() * 1000L);
        String date = sdf.format(cal.getTime());
        String formatFileSize = formatFileSize(bean.getSize());
        helper.setText(R.id.tv_file_name, bean.getDisplayName())
                .setText(R.id.tv_desc, date + "  " + formatFileSize);

        helper.setOnClickListener(R.id.cl_view,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isImport()) {
                            return;
                        }

                        if (selectList.contains(bean)) {
                            selectList.remove(bean);
                        } else {
                            selectList.add(bean);
                        }
                        // The position is read at click time, not captured at bind, so it stays
                        // correct after the list shifts.
                        notifyItemChanged(helper.getAdapterPosition());
                        callData();
                    }
                });

        // Non-ad rows hide the container, so a recycled holder does not carry an ad block into the
        // wrong row.
        boolean adLocation = isAdLocation(helper.getAdapterPosition());
        helper.setGone(R.id.ll_ad, adLocation);
        if (adLocation) {
            // A new ad request starts each time an ad row binds. On success the ad and the time of
            // receipt are stored on that row's bean.
            new Ad_Feed_Utils().show_ad(mContext, helper.<FrameLayout>getView(R.id.fl_content), "txt_file", 0, new Ad_Feed_Utils.Listener() {
                @Override
                public void success(TTFeedAd gmNativeAd) {

                    // If the ad is null, the bean and container are left as they were.
                    if (gmNativeAd != null) {
                        bean.gmNativeAd = gmNativeAd;
                        bean.adTime = System.currentTimeMillis();
                        helper.setGone(R.id.ll_ad, true);
                    }

                }
            });
        }
    }

    public void callData() {
        if (onSelectChangeListener != null) {
            onSelectChangeListener.selectList(selectList);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    /**
     * Unlike the download adapters, this version has no "未知" case: 0 gives "0 B", and 2048 gives
     * "2.0 KB".
     */
    public static String formatFileSize(long fileS) {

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

    private void showAd(BaseViewHolder helper, FileBean bean) {
        Log.e("qyh", "请求广告=渲染=" + helper.getAdapterPosition() + "");
        helper.setGone(R.id.ll_ad, true);
        FrameLayout flContent = helper.getView(R.id.fl_content);
        if (flContent.getChildCount() != 0)
            flContent.removeAllViews();
        View adView = bean.gmNativeAd.getAdView();
        if (adView != null) {
            if (adView.getParent() != null) {
                ((FrameLayout) adView.getParent()).removeAllViews();
            }
            flContent.addView(adView);
        }
        bean.gmNativeAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                bean.adTime = System.currentTimeMillis();
                notifyItemChanged(helper.getAdapterPosition());

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                bean.gmNativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback(){
                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        bean.adTime = System.currentTimeMillis();
                        bean.gmNativeAd=null;
                        notifyItemChanged(helper.getAdapterPosition());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });

                if (bean.gmNativeAd.getAdView() != null) {
                    if (bean.gmNativeAd.getAdView().getParent() != null) {
                        UIUtils.removeFromParent(bean.gmNativeAd.getAdView());
                    }
                    flContent.addView(bean.gmNativeAd.getAdView());
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }
        });

       bean.gmNativeAd.render();
    }

    /**
     * Linear scan of adLocation; a detached holder's position of -1 never matches, so such a row
     * shows no ad.
     */
    private boolean isAdLocation(int location) {
        for (int i = 0; i < adLocation.length; i++) {
            if (location == adLocation[i]) {
                return true;
            }
        }
        return false;
    }
}
