// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.ValueSetBuilder), written from this project's callers.
package com.bytedance.sdk.openadsdk.api;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/** Collects values under integer keys into a map-backed ValueSet. */
public class ValueSetBuilder {
    private final Map<Integer, Object> values = new HashMap<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder add(int key, Object value) {
        return put(key, value);
    }

    public ValueSet build() {
        return new MapValueSet(new HashMap<>(values));
    }

    private static final class MapValueSet implements ValueSet {
        private final Map<Integer, Object> values;

        MapValueSet(Map<Integer, Object> values) {
            this.values = values;
        }

        private Number number(int key) {
            Object value = values.get(key);
            return value instanceof Number ? (Number) value : 0;
        }

        @Override public int intValue(int key) { return number(key).intValue(); }
        @Override public long longValue(int key) { return number(key).longValue(); }
        @Override public float floatValue(int key) { return number(key).floatValue(); }
        @Override public double doubleValue(int key) { return number(key).doubleValue(); }
        @Override public boolean booleanValue(int key) { return Boolean.TRUE.equals(values.get(key)); }
        @Override public String stringValue(int key) { return objectValue(key, String.class); }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }
}
