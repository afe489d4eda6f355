/*
 * Request fields with setters and no getters, so the values are only read by reflection-based
 * serialization; renaming a field changes the JSON key it is sent under.
 */
package com.base.mclibrary.bean;

import java.util.Map;

/**
 * Request envelope sent as JSON by InternetInterface.requestBean.
 */
public class HttpUpdateBean {
    private Map<String, String> body;
    private String dev;
    private String p;
    private String w;
    private String h;
    private String token;

    public void setBody(Map<String, String> body) {
        this.body = body;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setW(String w) {
        this.w = w;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
