/*
 * Single-image component config: a picture, a corner radius, a height rule, four paddings and a
 * tap target made of a type, a value and a title. Radius, height and paddings have setters; the
 * picture and the target are read-only through getters.
 */
package com.yl.frame.bean.assembly;

/**
 * 图片组件
 */
public class ImageAssemblyBean {
    public String pic;
    public int radius;
    /**
     * For example, 50 makes the height half the screen width, and -1 keeps the picture's own
     * proportions.
     */
    public int imgHeight;//>=0 屏幕宽度百分比，<0 原始比例
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /**
     * Same target triple as a banner slide: type, value and title.
     */
    public int targetType;
    public String targetValue;
    public String targetTitle;

    public String getPic() {
        return pic;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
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
