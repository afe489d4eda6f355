// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.adapter.AdLoadAdapter): the first commit's BaseListenerAdapter under the name its subclasses use.
package com.bytedance.sdk.openadsdk.api.adapter;

public abstract class AdLoadAdapter<T> extends BaseListenerAdapter<T> {
    public AdLoadAdapter(T listener) {
        super(listener);
    }
}
