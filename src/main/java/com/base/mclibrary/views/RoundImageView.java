/*
 * Image view that clips its drawing to a rounded rectangle on every draw; setType picks circle or
 * corner radius and redraws.
 */
package com.base.mclibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to rounded corners (or a circle).
 */
public class RoundImageView extends AppCompatImageView {
    private boolean circle;
    private float radius;
    private final Path path = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(boolean circle, float radius) {
        this.circle = circle;
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Circle mode uses half the shorter side: a square view becomes a circle, while a 200×100
        // view becomes a pill with 50 px ends.
        float r = circle ? Math.min(getWidth(), getHeight()) / 2f : radius;
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), r, r, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image inside the path; the background is drawn
        // before onDraw and is not clipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
