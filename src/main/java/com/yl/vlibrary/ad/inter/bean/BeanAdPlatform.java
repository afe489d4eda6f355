/*
 * Response model for the ad platform list: a code plus a list of items, each with an id and a
 * name; only getters exist, so values come in through deserialization.
 */
package com.yl.vlibrary.ad.inter.bean;

import java.util.List;

/**
 * 广告平台列表
 */
public class BeanAdPlatform {
    private int code;
    private List<Item> data;

    public int getCode() {
        return code;
    }

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
