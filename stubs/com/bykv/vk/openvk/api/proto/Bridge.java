// Stand-in for the ad SDK (com.bykv.vk.openvk.api.proto.Bridge), written from this project's callers.
package com.bykv.vk.openvk.api.proto;

/** Both sides of the plugin protocol: numbered calls with a value set, and the values it exposes. */
public interface Bridge {
    <T> T call(int code, ValueSet args, Class<T> type);

    ValueSet values();
}
