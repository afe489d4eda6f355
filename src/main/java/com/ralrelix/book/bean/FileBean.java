/*
 * Captures a file's absolute path, name, length and modification time once, in the constructor, so
 * later changes to the file on disk never show here. The two ad fields are public and are filled
 * in from outside.
 */
package com.ralrelix.book.bean;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.File;

/**
 * A local file offered for import; modified is in seconds.
 */
public class FileBean {
    private final String path;
    private final String displayName;
    private final long size;
    private final long modified;
    private final boolean isImport;
    public TTFeedAd gmNativeAd;
    public long adTime;

    public FileBean(File file, boolean isImport) {
        this.path = file.getAbsolutePath();
        this.displayName = file.getName();
        this.size = file.length();
        // lastModified is in milliseconds and integer division drops the remainder, so 12345 ms
        // becomes 12.
        this.modified = file.lastModified() / 1000;
        this.isImport = isImport;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    public long getModified() {
        return modified;
    }

    public boolean isImport() {
        return isImport;
    }
}
