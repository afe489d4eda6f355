/*
 * Custom view that draws a rounded track with a fill on top whose width follows the value set by
 * setPercent.
 */
package com.base.mclibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar filled to percent (0..1).
 */
public class CustomProgressBar extends View {
    private double percent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(double percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setColor(Color.parseColor("#E5E5E5"));
        // A corner radius of half the height gives pill-shaped ends.
        canvas.drawRoundRect(0, 0, getWidth(), h, h / 2, h / 2, paint);
        paint.setColor(Color.parseColor("#3F7FBF"));
        // setPercent takes 0..1: 0.25 on a 400 px wide view fills 100 px.
        canvas.drawRoundRect(0, 0, (float) (getWidth() * percent), h, h / 2, h / 2, paint);
    }
}
