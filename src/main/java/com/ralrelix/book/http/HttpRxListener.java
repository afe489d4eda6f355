/*
 * Callback for a result, whether it succeeded, and an int type tag.
 */
package com.ralrelix.book.http;

public interface HttpRxListener<T> {
    void httpResponse(T t, boolean isSuccess,int type);
}
