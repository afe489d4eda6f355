// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.adapter.ListenerAdapter): the first commit's BaseListenerAdapter, with the listener also named callback.
package com.bytedance.sdk.openadsdk.api.adapter;

public abstract class ListenerAdapter<T> extends BaseListenerAdapter<T> {
    protected final T callback;

    public ListenerAdapter(T callback) {
        super(callback);
        this.callback = callback;
    }
}
