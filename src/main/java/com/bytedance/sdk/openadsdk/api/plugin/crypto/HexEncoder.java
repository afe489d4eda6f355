/*
 * Converts bytes to lowercase hexadecimal text, two characters per byte; the whole-array overload
 * delegates to the range-checked offset/length version.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import java.util.Objects;

public class HexEncoder {

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String toHex(byte[] bytes) {
        Objects.requireNonNull(bytes, "bytes is null");
        return toHex(bytes, 0, bytes.length);
    }

    public static String toHex(byte[] bytes, int offset, int length) {
        Objects.requireNonNull(bytes, "bytes is null");
        if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        int strLength = length * 2;
        char[] out = new char[strLength];
        int i = 0;
        for (int j = 0; j < length; j++) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, so its high nibble 15 and
            // low nibble 15 give "ff" rather than indexing with a negative value.
            int c = bytes[j + offset] & 0xFF;
            out[i++] = HEX_DIGITS[c >> 4];
            out[i++] = HEX_DIGITS[c & 0xF];
        }
        return new String(out, 0, strLength);
    }
}
