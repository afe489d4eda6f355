/*
 * One entry of Constant's tag table: a page tag, the class name to load for it, and its status-bar
 * flag.
 */
package com.yl.frame.bean;

public class NativeChannelBean {
    public String tag;//页面唯一标识
    public String className;
    public boolean isBlackTitle = false;

    public NativeChannelBean(String tag, String className, boolean isBlackTitle) {
        this.tag = tag;
        this.className = className;
        this.isBlackTitle = isBlackTitle;
    }
}
