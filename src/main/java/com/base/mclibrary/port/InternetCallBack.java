/*
 * Single callback for a network result: a success flag, the response text and an int type tag.
 */
package com.base.mclibrary.port;

public interface InternetCallBack {
    void onGetting(boolean ok, String result, int type);
}
