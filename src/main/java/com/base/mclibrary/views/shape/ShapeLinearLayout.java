/*
 * Draws a LinearLayout's background with one GradientDrawable set up from XML attributes, and can
 * swap its fill to a press color while touched. initData reads the attributes once and builds the
 * drawable in a fixed order: stroke, then gradient or solid fill, then shape, corners, level,
 * gradient type and radius. It then installs the drawable as the background. onTouchEvent and the
 * public setters all change that same drawable, and the fields solidColor and gradientColors
 * decide what a release restores. A value of -1 marks an unset enum attribute, and 0 marks an
 * unset color or radius.
 */
package com.base.mclibrary.views.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.base.mclibrary.R;

/**
 * LinearLayout whose background is a GradientDrawable built from XML attributes. Every
 * constructor builds the drawable; made in code, it starts transparent.
 */
public class ShapeLinearLayout extends LinearLayout {

    /**
     * Colors default to 0, which is fully transparent; for touchColor and gradientCenterColor a 0
     * also means the feature is off.
     */
    int solidColor, stroke_Color, stroke_Width, strokeDashWidth, strokeDashGap, gradientStartColor, gradientEndColor, gradientCenterColor;//线条，填满，渐变
    int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, cornesRadius;//圆角半径
    int gradientAngle, gradientRadius;//渐变角度，渐变半径,
    int gradientOrientation;//渐变方向
    int touchColor;//点击效果颜色
    int gradientType;//线形渐变、放射渐变
    /**
     * Raw GradientDrawable shape constant from XML, or -1 when the attribute is absent.
     */
    int shapeType;

    boolean gradientUseLevel;
    /**
     * Taken at ACTION_DOWN from getColors, which returns null while the drawable holds a solid
     * fill; null makes a release fall back to solidColor.
     */
    int[] gradientColors;//按下前的渐变色

    GradientDrawable gradientDrawable;

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context, attrs);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
    }

    public ShapeLinearLayout(Context context) {
        super(context);
        initData(context, null);
    }

    private void initData(Context context, AttributeSet attrs) {
        // With null attrs, every read below returns its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout);
        solidColor = ta.getColor(R.styleable.ShapeLinearLayout_solidColor, 0x00000000);  //填充色
        stroke_Color = ta.getColor(R.styleable.ShapeLinearLayout_stroke_Color, 0x00000000);  //描边色
        gradientStartColor = ta.getColor(R.styleable.ShapeLinearLayout_gradientStartColor, 0x00000000);   // 渐变色 (开始)
        gradientEndColor = ta.getColor(R.styleable.ShapeLinearLayout_gradientEndColor, 0x00000000);   // 渐变色 (结束)
        gradientCenterColor = ta.getColor(R.styleable.ShapeLinearLayout_gradientCenterColor, 0x00000000);   // 渐变色 (中间，可选设定)
        touchColor = ta.getColor(R.styleable.ShapeLinearLayout_touchSolidColor, 0x00000000);  //触摸填充色

        // getDimension returns pixels as a float and the cast drops the fraction, so 4.5px becomes
        // 4.
        cornesRadius = (int) ta.getDimension(R.styleable.ShapeLinearLayout_cornesRadius, 0);  // 所有角的半径
        topLeftRadius = (int) ta.getDimension(R.styleable.ShapeLinearLayout_topLeftRadius, 0);  // 左上角的半径
        topRightRadius = (int) ta.getDimension(R.styleable.ShapeLinearLayout_topRightRadius, 0);  // 右上角的半径
        bottomLeftRadius = (int) ta.getDimension(R.styleable.ShapeLinearLayout_bottomLeftRadius, 0);  // 左底角的半径
        bottomRightRadius = (int) ta.getDimension(R.styleable.ShapeLinearLayout_bottomRightRadius, 0);  // 右底角的半径

        stroke_Width = (int) ta.getDimension(R.styleable.ShapeLinearLayout_stroke_Width, 0);  // 描边宽度
        strokeDashWidth = (int) ta.getDimension(R.styleable.ShapeLinearLayout_strokeDashWidth, 0);  // 虚线宽度
        strokeDashGap = (int) ta.getDimension(R.styleable.ShapeLinearLayout_strokeDashGap, 0);  // 间隙宽度

        gradientAngle = (int) ta.getDimension(R.styleable.ShapeLinearLayout_gradientAngle, 0);  // 渐变角度
        gradientRadius = (int) ta.getDimension(R.styleable.ShapeLinearLayout_gradientRadius, 0);  // 渐变半径
        gradientUseLevel = ta.getBoolean(R.styleable.ShapeLinearLayout_gradientUseLevel, false);  // 是否使用等级定义的图形
        gradientType = ta.getInt(R.styleable.ShapeLinearLayout_gradientType, -1);  // 渐变类型：线形渐变、放射渐变(默认线形)

        gradientOrientation = ta.getInt(R.styleable.ShapeLinearLayout_gradientOrientation, -1);  // 渐变方向
        shapeType = ta.getInt(R.styleable.ShapeLinearLayout_shapeType, -1);  // 形状类型
        // Every value is read before this point because the TypedArray must not be used after
        // recycle.
        ta.recycle();

        gradientDrawable = new GradientDrawable();
        // A dash width of 0 draws a solid stroke, and the stroke width is 0 when the attribute is
        // missing.
        gradientDrawable.setStroke(stroke_Width, stroke_Color, strokeDashWidth, strokeDashGap);
        if(gradientOrientation!=-1){//有方向的渐变,就不需要填充进去了
            gradientDrawable.setOrientation(getOrientation(gradientOrientation));
            // Because a center of 0 counts as unset, the gradient gets three stops only when a
            // non-zero center color is given.
            if (gradientCenterColor != 0) {
                gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
            } else {
                gradientDrawable.setColors(new int[]{gradientStartColor, gradientEndColor});
            }
        }else{
            gradientDrawable.setColor(solidColor);  //填充色
        }
        // The attribute value goes straight to setShape, so it must match GradientDrawable's
        // RECTANGLE, OVAL, LINE or RING constants.
        if(shapeType!=-1){
            gradientDrawable.setShape(shapeType);
        }

        // An unset shape (-1) also takes this branch. A non-zero cornesRadius wins over the
        // per-corner values: cornesRadius 8 with topLeftRadius 20 gives 8 on all four corners.
        if (shapeType != GradientDrawable.OVAL) {//椭圆不用设置角度
            if (cornesRadius != 0) {  // 全部设置
                gradientDrawable.setCornerRadius(cornesRadius);
            } else {  // 或者单独设置
                // The array holds an x and a y radius for each corner, clockwise from top-left;
                // with all four at 0 the corners stay square.
                gradientDrawable.setCornerRadii(
                        new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
            }
        }
        if (gradientUseLevel) { //设置等级，可控制进度条
            gradientDrawable.setUseLevel(gradientUseLevel);
        }
        if (gradientType != -1) {
            gradientDrawable.setGradientType(gradientType); //渐变类型
        }
        // Applied even when 0; the radius only matters for a radial gradient type.
        gradientDrawable.setGradientRadius(gradientRadius);
        setBackground(gradientDrawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The press color only applies when touchSolidColor is set. On release or cancel the fill
        // goes back to the gradient shown before the press, or else to solidColor.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With touchSolidColor unset, touches leave the background unchanged.
            if (touchColor != 0) {
                // The snapshot comes first because setColor replaces any gradient with the flat
                // press color.
                gradientColors = gradientDrawable.getColors();
                gradientDrawable.setColor(touchColor);
                setBackground(gradientDrawable);
                postInvalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (touchColor != 0) {
                // For example, after setSolidColor the next press saves null and release restores
                // solidColor, while with an XML gradient the saved stops come back.
                if (gradientColors != null) gradientDrawable.setColors(gradientColors);
                else gradientDrawable.setColor(solidColor);
                setBackground(gradientDrawable);
            }
        }
        // The release that restores the fill arrives only if this view takes the gesture, which
        // super does when the view is clickable.
        return super.onTouchEvent(event);
    }

    /**
     * Sets one radius for all corners, replacing any per-corner radii from XML.
     */
    public void setCornesRadius(int cornesRadius) {
        this.cornesRadius = cornesRadius;
        gradientDrawable.setCornerRadius(cornesRadius);
    }

    /**
     * Maps the attribute's integers 0 to 7 onto GradientDrawable orientations in that order; any
     * other value gives null.
     */
    private GradientDrawable.Orientation getOrientation(int gradientOrientation) {
        GradientDrawable.Orientation orientation = null;
        switch (gradientOrientation) {
            case 0:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
        }
        return orientation;
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unknown string. The solidColor field
     * is updated, so a touch release restores this color.
     */
    public void setSolidColor(String solidColor) {
        this.solidColor = Color.parseColor(solidColor);
        gradientDrawable.setColor(this.solidColor);
        setBackground(gradientDrawable);
    }

    /**
     * Also clears any gradient on the drawable, so later releases restore this flat color.
     */
    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        gradientDrawable.setColor(solidColor);
        setBackground(gradientDrawable);
    }

    /**
     * Rebuilds the stroke with the current width and dash values, so only the color changes.
     */
    public void setStrokeColor(String stroke_Color) {
        gradientDrawable.setStroke(stroke_Width, Color.parseColor(stroke_Color), strokeDashWidth, strokeDashGap);
        setBackground(gradientDrawable);
    }

    public void setStrokeColor(int stroke_Color) {
        gradientDrawable.setStroke(stroke_Width, stroke_Color, strokeDashWidth, strokeDashGap);
        setBackground(gradientDrawable);
    }
}
