// Stand-in for the ad SDK (com.bykv.vk.openvk.api.proto.ValueSet), written from this project's callers.
package com.bykv.vk.openvk.api.proto;

/** Values under integer keys; a missing key reads as 0, false or null. */
public interface ValueSet {
    int intValue(int key);

    String stringValue(int key);

    boolean booleanValue(int key);

    float floatValue(int key);

    double doubleValue(int key);

    long longValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
