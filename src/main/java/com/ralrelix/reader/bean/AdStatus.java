/*
 * Lists three lifecycle states: pause, resume and destory.
 */
package com.ralrelix.reader.bean;

public enum AdStatus {
    pause,
    resume,
    destory
}
