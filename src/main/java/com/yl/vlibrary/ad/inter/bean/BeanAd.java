/*
 * Response model for the ad status call: a code plus a Data block holding an app status and a list
 * of per-position switches.
 */
package com.yl.vlibrary.ad.inter.bean;

import com.ralrelix.book.bean.AdStatusBean;

import java.util.List;

/**
 * 广告状态：status 非0为应用停用；posStatus 各广告位开关（0为开）
 */
public class BeanAd {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int status;
        private List<PosStatus> posStatus;

        public int getStatus() {
            return status;
        }

        public List<PosStatus> getPosStatus() {
            return posStatus;
        }

        /**
         * Empty subclass, so each entry has exactly the fields of the reader module's
         * PosStatusBean.
         */
        public static class PosStatus extends AdStatusBean.PosStatusBean {
        }
    }
}
