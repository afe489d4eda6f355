/*
 * Shows the text stored through McApp.setBug in one text view and lets the user copy it to the
 * clipboard with a long press, confirming with a toast.
 */
package com.base.mclibrary.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.base.mclibrary.R;
import com.base.mclibrary.app.McApp;
import com.base.mclibrary.basic.McBaseActivity;

public class BugAboutActivity extends McBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bug);
        tvBug = this.findViewById(R.id.tv_bug);
        tvBug.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Uses the legacy android.text ClipboardManager, whose setText puts the shown text
                // on the clipboard as plain text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvBug.getText());//将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                toastMsg("复制成功");
                return false;
            }
        });
        tvBug.setText(McApp.getbug());
    }

    TextView tvBug;
}
