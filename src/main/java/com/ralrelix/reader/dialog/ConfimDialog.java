/*
 * Shows a centered, full-width confirmation dialog whose message comes from the constructor. Its
 * buttons are re-enabled after a delay of 1500 ms unless the three-argument constructor sets
 * another. Back presses and outside taps cannot cancel it, so it closes only through its buttons.
 * The confirm button calls the registered onConfimDialog, if any, then dismisses.
 */
package com.ralrelix.reader.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelix.reader.R;

public class ConfimDialog extends Dialog {
    final String TAG = "BookMarkDialog";
    Context mContext;
    FrameLayout flContent;
    LinearLayout llBottom;
    TextView tvContent, tvAdd;
    String title;
    /**
     * Delay in milliseconds before the buttons are enabled; for example, new ConfimDialog(a, t,
     * 3000) waits three seconds.
     */
    int duration = 1500;

    public ConfimDialog(Activity context, String title) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
        this.title = title;
    }

    public ConfimDialog(Activity context, String title, int duration) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
        this.title = title;
        this.duration = duration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confim);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {  // 先确保拿到window
            window.setGravity(Gravity.CENTER);  // 居中显示
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        flContent = findViewById(R.id.fl_content);
        tvContent = findViewById(R.id.tv_content);
        llBottom = findViewById(R.id.ll_bottom);
        tvAdd = findViewById(R.id.tv_add);

        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });


        tvAdd.setOnClickListener(v -> {
            // The callback is optional; with none set, the confirm button only dismisses.
            if (onConfimDialog != null) {
                onConfimDialog.confim();
            }
            dismiss();
        });
        // Shows the constructor's title as the message body.
        tvContent.setText(title);

        // Runs duration ms after onCreate on the main thread, so a duration of 0 enables the
        // buttons almost at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.tv_close).setEnabled(true);
                tvAdd.setEnabled(true);
            }
        }, duration);
    }

    /**
     * tvAdd is assigned only in onCreate, so call this after the dialog is shown; it relabels the
     * confirm button.
     */
    public void setRightText(String title) {
        tvAdd.setText(title);
    }


    /**
     * The field and the interface share a name; the field holds the listener set through
     * setOnConfimDialog.
     */
    onConfimDialog onConfimDialog;

    public interface onConfimDialog {
        void confim();
    }


    public void setOnConfimDialog(onConfimDialog onConfimDialog) {
        this.onConfimDialog = onConfimDialog;
    }
}
