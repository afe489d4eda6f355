/*
 * Serializable holder of one ad unit's settings: app, unit id, type, name, code location and
 * creation time.
 */
package com.ralrelix.reader.bean;

import java.io.Serializable;

public class AdConfigBean implements Serializable {

    public int id;
    public String appId;
    public String adUnitId;
    public String adUnitType;
    public String adUnitName;
    public String codeLocation;
    public long createTime;
}
