/*
 * Grid list component config: outer paddings, column count, gaps between cells, image size and
 * corners, caption placement and styling, and the cells themselves. Public fields with getters
 * only.
 */
package com.yl.frame.bean.assembly;

import java.util.List;

/**
 * 宫格列表组件
 */
public class NormalListAssemblyBean {
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /**
     * For example, 4 puts four cells on each row, so 10 items take three rows.
     */
    public int grideNum;//列数
    /**
     * Gaps between neighbouring cells, horizontal here and vertical in topBottomSpace.
     */
    public int leftRightSpace;
    public int topBottomSpace;
    public int imgHeight;
    public int radius;
    public int textTopBottomMagin;
    public int textLeftRightMagin;
    public int location;//文字位置 0无文字 1上 2中 3下 4图片下方 5图片上方
    public String textColor;
    public int textSize;
    public int gravity;
    public List<ItemBean> list;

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

    public int getGrideNum() {
        return grideNum;
    }

    public int getLeftRightSpace() {
        return leftRightSpace;
    }

    public int getTopBottomSpace() {
        return topBottomSpace;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getRadius() {
        return radius;
    }

    public int getTextTopBottomMagin() {
        return textTopBottomMagin;
    }

    public int getTextLeftRightMagin() {
        return textLeftRightMagin;
    }

    public int getLocation() {
        return location;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getGravity() {
        return gravity;
    }

    public List<ItemBean> getList() {
        return list;
    }

    /**
     * Empty subclass, so a cell has exactly a slide's fields: pic, text, and the target type,
     * value and title.
     */
    public static class ItemBean extends BannerAssemblyBean.ItemBean {
    }
}
