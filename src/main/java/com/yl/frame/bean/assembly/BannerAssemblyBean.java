/*
 * Carousel component config: display settings plus a list of slides, each naming a picture, a
 * caption and a tap target. Fields are public and also have getters, with no setters.
 */
package com.yl.frame.bean.assembly;

import java.util.List;

/**
 * 轮播图组件
 */
public class BannerAssemblyBean {
    public int style;//样式 0普通 1卡片 2 3D卡片
    public int radius;
    /**
     * Colour kept as a string, not a resolved int.
     */
    public String textColor;
    public int textSize;
    public int imgHeight;
    public int isAuto;//1 自动轮播
    public int rollTime;//轮播间隔（秒）
    public List<ItemBean> list;

    public int getStyle() {
        return style;
    }

    public int getRadius() {
        return radius;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getIsAuto() {
        return isAuto;
    }

    public int getRollTime() {
        return rollTime;
    }

    public List<ItemBean> getList() {
        return list;
    }

    /**
     * One slide. targetType, targetValue and targetTitle together describe what a tap opens, and
     * NormalListAssemblyBean's items reuse this class.
     */
    public static class ItemBean {
        public String pic;
        public String text;
        public int targetType;
        public String targetValue;
        public String targetTitle;

        public String getPic() {
            return pic;
        }

        public String getText() {
            return text;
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
}
