package com.yl.vlibrary.ad.bean;

/**
 * 广告位配置，字段同阅读模块的AdConfigBean
 */
public class AdConfigBean extends com.ralrelix.reader.bean.AdConfigBean {
}
