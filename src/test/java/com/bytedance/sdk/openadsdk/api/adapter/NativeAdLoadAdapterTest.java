/*
 * Wraps a bare ValueSet in a minimal Bridge and checks two things about BridgeNativeAd: it reads
 * its interaction type from those values, and it returns null dislike info when no dislike bridge
 * is present.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.api.ValueSetBuilder;

import org.junit.Test;

public class NativeAdLoadAdapterTest {

    /**
     * Only values() carries data; call returns null for every code, so the adapter finds no nested
     * bridges.
     */
    private static Bridge bridge(ValueSet values) {
        return new Bridge() {
            public <T> T call(int code, ValueSet args, Class<T> type) { return null; }
            public ValueSet values() { return values; }
        };
    }

    @Test
    public void anAdWithoutADislikeBridgeHasNoDislikeInfo() {
        ValueSet values = ValueSetBuilder.create().put(6068, 4).build();
        NativeAdLoadAdapter.BridgeNativeAd ad = new NativeAdLoadAdapter.BridgeNativeAd(bridge(values));
        assertEquals(4, ad.getInteractionType());
        assertNull(ad.getDislikeInfo());
    }
}
