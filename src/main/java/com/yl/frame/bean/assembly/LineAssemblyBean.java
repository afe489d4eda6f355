/*
 * Divider config: thickness, colour string and left and right insets, all public with no
 * accessors.
 */
package com.yl.frame.bean.assembly;

/**
 * 分割线组件
 */
public class LineAssemblyBean {
    public int height;
    public String lineColor;
    public int paddingLeft;
    public int paddingRight;
}
