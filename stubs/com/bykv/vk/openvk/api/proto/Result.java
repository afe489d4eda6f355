// Stand-in for the ad SDK (com.bykv.vk.openvk.api.proto.Result), written from this project's callers.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
