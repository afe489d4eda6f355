/*
 * One component of a page template: a numeric type, a data string, an isDark flag and a public
 * sort value.
 */
package com.yl.vlibrary.ad.bean;

/**
 * 模板组件
 */
public class BaseAssemblyBean {
    private int type;
    private String data;
    private int isDark;
    /**
     * Public and without accessors, unlike the private fields above.
     */
    public int sort;
    /**
     * transient keeps it out of Java serialization; it holds a runtime object, not template data.
     */
    public transient Object view;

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
}
