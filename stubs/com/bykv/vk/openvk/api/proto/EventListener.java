// Stand-in for the ad SDK (com.bykv.vk.openvk.api.proto.EventListener), written from this project's callers.
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    ValueSet onEvent(int event, Result result);
}
