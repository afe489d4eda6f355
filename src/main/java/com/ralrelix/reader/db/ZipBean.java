/*
 * LitePal record for one unzip, with setters for every stored field except id.
 */
package com.ralrelix.reader.db;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.litepal.crud.DataSupport;

/**
 * An unzipped archive: its file name, unzip time, size ("1.2 MB") and the folder it went to.
 */
public class ZipBean extends DataSupport {
    /**
     * Assigned by LitePal on save; there is no setter.
     */
    private long id;
    private String file;
    private long time;
    /**
     * Kept as display text, not as a byte count.
     */
    private String size;
    private String exportPath;
    /**
     * This class has only a getter for it and never assigns it.
     */
    private TTFeedAd gmNativeAd;

    public long getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getExportPath() {
        return exportPath;
    }

    public void setExportPath(String exportPath) {
        this.exportPath = exportPath;
    }

    public TTFeedAd getGmNativeAd() {
        return gmNativeAd;
    }
}
