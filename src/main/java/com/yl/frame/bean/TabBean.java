/*
 * Describes one tab, either with local drawable ids (type 1) or with selected and default picture
 * strings (type 0); the constructor used decides the type.
 */
package com.yl.frame.bean;

public class TabBean {
    public int type = 1;//type 1 本地，type 0 网络图片
    public String tag;//页面唯一标识
    public int selectIcon;
    public int defaultIcon;
    public boolean statusBarBlackColor = true;

    public String seletPic;
    public String defaultPic;

    public TabBean(String tag, int selectIcon, int defaultIcon, boolean statusBarBlackColor) {
        this.tag = tag;
        this.selectIcon = selectIcon;
        this.defaultIcon = defaultIcon;
        this.statusBarBlackColor = statusBarBlackColor;
    }

    /**
     * This constructor leaves tag null and both icon ids at 0, so only the picture fields identify
     * the tab.
     */
    public TabBean(String seletPic, String defaultPic, boolean statusBarBlackColor) {
        type = 0;
        this.seletPic = seletPic;
        this.defaultPic = defaultPic;
        this.statusBarBlackColor=statusBarBlackColor;
    }
}
