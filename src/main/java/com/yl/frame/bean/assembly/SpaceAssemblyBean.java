/*
 * Blank gap component config with public fields and no accessors.
 */
package com.yl.frame.bean.assembly;

/**
 * 空白间隔组件
 */
public class SpaceAssemblyBean {
    public int height;//屏幕宽度百分比
    public String backgroundColor;
}
