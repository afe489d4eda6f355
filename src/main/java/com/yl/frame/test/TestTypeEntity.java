/*
 * Mutable holder for one grid entry, filled through setters; TestTypeAdapter renders a row from
 * its icon resource id, its name and its showName flag.
 */
package com.yl.frame.test;

/**
 * 工具宫格的一项
 */
public class TestTypeEntity {
    private String type;
    /**
     * Drawable resource id handed to setImageResource; it stays 0 until set.
     */
    private int mipmapID;
    private String name;
    private boolean show;
    private int intType;
    /**
     * Defaults to false, so an entry's name is hidden unless this is set.
     */
    private boolean showName;

    public void setType(String type) {
        this.type = type;
    }

    public int getMipmapID() {
        return mipmapID;
    }

    public void setMipmapID(int mipmapID) {
        this.mipmapID = mipmapID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getIntType() {
        return intType;
    }

    public void setIntType(int intType) {
        this.intType = intType;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }
}
