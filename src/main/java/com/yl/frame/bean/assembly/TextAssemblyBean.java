/*
 * Text component config: the string and its styling, an optional picture on the right with its
 * size, four paddings and a tap target. Public fields with getters and no setters.
 */
package com.yl.frame.bean.assembly;

/**
 * 文本组件
 */
public class TextAssemblyBean {
    public String text;
    /**
     * Colour kept as a string.
     */
    public String textColor;
    public int textSize;
    public int isBold;//1 加粗
    public int gravity;
    /**
     * Sized by picWidth and picHeigh.
     */
    public String rightPic;
    public int picWidth;
    public int picHeigh;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /**
     * Tap target triple, the same as on banner slides and images.
     */
    public int targetType;
    public String targetValue;
    public String targetTitle;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getIsBold() {
        return isBold;
    }

    public int getGravity() {
        return gravity;
    }

    public String getRightPic() {
        return rightPic;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getPicHeigh() {
        return picHeigh;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public String getTargetTitle() {
        return targetTitle;
    }
}
