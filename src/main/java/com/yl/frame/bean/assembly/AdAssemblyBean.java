/*
 * Ad component config with one public id string and its getter.
 */
package com.yl.frame.bean.assembly;

/**
 * 广告组件
 */
public class AdAssemblyBean {
    public String id;//"0" Draw广告，其他 信息流广告

    public String getId() {
        return id;
    }
}
