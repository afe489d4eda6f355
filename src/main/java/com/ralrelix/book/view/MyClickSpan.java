package com.ralrelix.book.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in the given colour, underlined or not; subclasses handle the click.
 */
public abstract class MyClickSpan extends ClickableSpan {
    private final int color;
    private final boolean underline;

    public MyClickSpan(Context context, int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the link colour and underline the text would otherwise get.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
