// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.adapter.q_2): the first commit's BaseListenerAdapter, with the listener also named n.
package com.bytedance.sdk.openadsdk.api.adapter;

public abstract class q_2<T> extends BaseListenerAdapter<T> {
    protected final T n;

    public q_2(T n) {
        super(n);
        this.n = n;
    }
}
