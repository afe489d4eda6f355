/*
 * One page template as stored in JSON, parsed by Activity_Main into one tab. That screen reads
 * type, data and isDark to choose the status-bar font, and seletPic and defaultPic for the tab's
 * icons. The remaining fields carry the page background, a full-screen ad status and the page's
 * component list.
 */
package com.yl.vlibrary.ad.bean;

import java.util.List;

/**
 * 模板（一个页面）
 */
public class TvTemplate {
    /**
     * Activity_Main treats 999 specially, taking the status-bar font from data instead of isDark.
     */
    private int type;
    /**
     * Only consulted by Activity_Main when type is 999.
     */
    private String data;
    /**
     * In Activity_Main, 0 means dark status-bar text and any other value light text.
     */
    private int isDark;
    private int fulladStatus;
    private String backgroundColor;
    /**
     * Passed to TabBean ahead of defaultPic when the tab is built.
     */
    private String seletPic;
    private String defaultPic;
    private List<BaseAssemblyBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getIsDark() {
        return isDark;
    }

    public void setIsDark(int isDark) {
        this.isDark = isDark;
    }

    public int getFulladStatus() {
        return fulladStatus;
    }

    public void setFulladStatus(int fulladStatus) {
        this.fulladStatus = fulladStatus;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getSeletPic() {
        return seletPic;
    }

    public void setSeletPic(String seletPic) {
        this.seletPic = seletPic;
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public List<BaseAssemblyBean> getList() {
        return list;
    }

    public void setList(List<BaseAssemblyBean> list) {
        this.list = list;
    }
}
