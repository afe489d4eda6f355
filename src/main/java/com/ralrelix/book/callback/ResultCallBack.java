/*
 * Callback with one method, next, that takes no arguments.
 */
package com.ralrelix.book.callback;

public interface ResultCallBack {
    void next();
}
