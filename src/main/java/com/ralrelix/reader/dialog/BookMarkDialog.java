/*
 * Shows a centered, full-width dialog with add and close buttons and loads a feed ad into its
 * content frame. onCreate sets up the window, wires both buttons, re-enables them after 1.5
 * seconds, then records and requests the ad. Add calls the registered OnBookMarkAddListener, if
 * any, before dismissing, while close only dismisses.
 */
package com.ralrelix.reader.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ralrelix.reader.R;
import com.ralrelix.reader.util.ADRecordUtils;
import com.yl.vlibrary.ad.Ad_Feed_Utils;

public class BookMarkDialog extends Dialog {
    final String TAG = "BookMarkDialog";
    /**
     * Kept as an Activity because the feed ad loader is given this activity, not just a context.
     */
    Activity mContext;
    FrameLayout flContent;
    LinearLayout llBottom;
    /**
     * Feed ad handed back by the loader's success callback; null until that callback fires.
     */
    TTFeedAd gmNativeAd;

    public BookMarkDialog(Activity context) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_mark);
        Window window = getWindow();
        if (window != null) {  // 先确保拿到window
            window.setGravity(Gravity.CENTER);  // 居中显示
            WindowManager.LayoutParams lp = window.getAttributes();
            // Stretch the window across the screen width while its height follows the layout
            // content.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        flContent = findViewById(R.id.fl_content);
        llBottom = findViewById(R.id.ll_bottom);


        // Posted from onCreate on the main thread, so both buttons are re-enabled on that thread
        // 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.tv_add).setEnabled(true);
                findViewById(R.id.tv_close).setEnabled(true);
            }
        }, 1500);

        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });


        findViewById(R.id.tv_add).setOnClickListener(v -> {
            // The listener is optional; with none set, add behaves like close.
            if (onBookMarkAddListener != null) {
                onBookMarkAddListener.bookMarkAdd();
            }
            dismiss();
        });
        // Runs last so flContent is already looked up when the ad is placed into it.
        loadAd();
    }

    private void loadAd() {
            // Logs an ad record under this label before the ad request is made.
            ADRecordUtils.recordAd(getContext(), "阅读页面章节结束信息流");
        new Ad_Feed_Utils().show_ad(mContext, flContent, "txt_book_mark", 0, new Ad_Feed_Utils.Listener() {
            @Override
            public void success(TTFeedAd ttFeedAd) {
                gmNativeAd = ttFeedAd;
            }
        });
    }


    /**
     * Set through setOnBookMarkAddListener and may stay null.
     */
    OnBookMarkAddListener onBookMarkAddListener;

    public interface OnBookMarkAddListener {
        void bookMarkAdd();
    }

    public void setOnBookMarkAddListener(OnBookMarkAddListener onBookMarkAddListener) {
        this.onBookMarkAddListener = onBookMarkAddListener;
    }
}
