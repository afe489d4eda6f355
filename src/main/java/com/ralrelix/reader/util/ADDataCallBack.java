/*
 * Callback that receives the AdData of a successful ad request.
 */
package com.ralrelix.reader.util;

public interface ADDataCallBack {
    void requestSuccess(AdData data);
}
