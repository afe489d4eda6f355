// Stand-in for the ad SDK (com.bykv.vk.openvk.api.proto.Manager), written from this project's callers.
package com.bykv.vk.openvk.api.proto;

public interface Manager {
    Bridge getBridge(int code);
}
