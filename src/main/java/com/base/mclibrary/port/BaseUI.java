/*
 * Three setup steps a screen implements: building views, attaching listeners, and the rest.
 */
package com.base.mclibrary.port;

public interface BaseUI {
    void initView();

    void setListener();

    void setOthers();
}
