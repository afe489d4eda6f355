/*
 * Centered, padded text view built in code for an empty-list message.
 */
package com.base.mclibrary.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 列表为空时显示的提示
 */
public class EmptyView extends AppCompatTextView {

    public EmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        // 40 dp converted to pixels by density, e.g. 120 px at density 3; the cast truncates.
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setEmptyText(String text) {
        setText(text);
    }
}
