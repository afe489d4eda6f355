/*
 * Base for adapters that take numbered events with a Result from the bridge and pass them to a
 * wrapped SDK callback of type T. Subclasses dispatch on the event number and then return this
 * base's answer.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Forwards bridge events to a wrapped SDK listener.
 */
public abstract class BaseListenerAdapter<T> implements EventListener {

    /**
     * May be null. Each subclass in this document checks it before calling.
     */
    protected final T listener;

    public BaseListenerAdapter(T listener) {
        this.listener = listener;
    }

    @Override
    public ValueSet onEvent(int event, Result result) {

        // Subclasses end with super.onEvent, so every adapter here answers every event with null.
        return null;
    }

}
