// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.adapter.BridgeListenerBase): the first commit's BaseListenerAdapter under the name its subclasses use.
package com.bytedance.sdk.openadsdk.api.adapter;

public abstract class BridgeListenerBase<T> extends BaseListenerAdapter<T> {
    public BridgeListenerBase(T listener) {
        super(listener);
    }
}
