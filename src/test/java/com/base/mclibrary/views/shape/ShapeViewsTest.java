/*
 * Checks that the shape views build a GradientDrawable background either from layout attributes or
 * from setters. ShapeTextView and ShapeEditText take a solid color and corner radius.
 * ShapeLinearLayout takes gradient start and end colors, an orientation and an oval shape. The
 * same background must come from the three-argument style constructor and from the one-argument
 * code constructor followed by setters. Attribute sets come from Robolectric's builder, so no
 * layout XML is inflated.
 */
package com.base.mclibrary.views.shape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.base.mclibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeViewsTest {

    @Test
    public void shapeViewsDrawTheirShapeFromLayoutAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The radius is given in px, and the drawable must report it back as exactly 8.
        AttributeSet solid = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.solidColor, "#FF336699")
                .addAttribute(R.attr.cornesRadius, "8px")
                .build();
        // The same attribute set is passed to both views, so text and edit views must read it the
        // same way.
        GradientDrawable text = (GradientDrawable) new ShapeTextView(activity, solid).getBackground();
        assertEquals(0xFF336699, text.getColor().getDefaultColor());
        assertEquals(8f, text.getCornerRadius(), 0f);
        GradientDrawable edit = (GradientDrawable) new ShapeEditText(activity, solid).getBackground();
        assertEquals(0xFF336699, edit.getColor().getDefaultColor());
        assertEquals(8f, edit.getCornerRadius(), 0f);

        // gradientOrientation and shapeType take names, here "LEFT_RIGHT" and "oval", which must
        // come back as the GradientDrawable orientation and OVAL shape.
        AttributeSet gradient = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.gradientStartColor, "#FFFF0000")
                .addAttribute(R.attr.gradientEndColor, "#FF0000FF")
                .addAttribute(R.attr.gradientOrientation, "LEFT_RIGHT")
                .addAttribute(R.attr.shapeType, "oval")
                .build();
        GradientDrawable layout = (GradientDrawable) new ShapeLinearLayout(activity, gradient).getBackground();
        // Gradient colors come back as an array in start, end order.
        assertArrayEquals(new int[]{0xFFFF0000, 0xFF0000FF}, layout.getColors());
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, layout.getOrientation());
        assertEquals(GradientDrawable.OVAL, layout.getShape());
    }

    @Test
    public void shapeViewsMadeInCodeOrWithAStyleTakeAttributesAndSetters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet solid = Robolectric.buildAttributeSet().addAttribute(R.attr.solidColor, "#FF336699").build();
        // The three-argument constructor with style 0 must still read the attribute set.
        GradientDrawable styled = (GradientDrawable) new ShapeLinearLayout(activity, solid, 0).getBackground();
        assertEquals(0xFF336699, styled.getColor().getDefaultColor());

        // No attributes here, so the setters alone must create or update the background.
        ShapeLinearLayout layout = new ShapeLinearLayout(activity);
        layout.setSolidColor(0xFF00FF00);
        // A radius of 6 must read back as exactly 6f.
        layout.setCornesRadius(6);
        GradientDrawable background = (GradientDrawable) layout.getBackground();
        assertEquals(0xFF00FF00, background.getColor().getDefaultColor());
        assertEquals(6f, background.getCornerRadius(), 0f);
        // ShapeTextView is checked the same way, so both view types keep their setters in step
        // with the drawable.
        ShapeTextView text = new ShapeTextView(activity);
        text.setSolidColor(0xFF00FF00);
        text.setCornesRadius(6);
        background = (GradientDrawable) text.getBackground();
        assertEquals(0xFF00FF00, background.getColor().getDefaultColor());
        assertEquals(6f, background.getCornerRadius(), 0f);
    }
}
