package com.base.mclibrary.views.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with the shape background of ShapeTextView, built from the same layout attributes.
 */
public class ShapeEditText extends AppCompatEditText {

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ShapeTextView is built from the same attrs only to borrow its background.
        setBackground(new ShapeTextView(context, attrs).getBackground());
    }
}
