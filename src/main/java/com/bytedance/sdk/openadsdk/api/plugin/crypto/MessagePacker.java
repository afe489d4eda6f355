/*
 * Packs a message into one encrypted string. encryptMessage draws a random 32-hex-character key
 * and a 16-hex-character IV from randomHex, swaps the key's halves to get the AES key, and
 * encrypts through AesEncryptor. It then prefixes the flag, the unswapped key and the IV to the
 * ciphertext. wrapMessage puts that string into a new JSON object under "message" with "cypher" 3,
 * or keeps the plain JSON text with "cypher" 0 when the result is empty or a step throws.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONObject;

public class MessagePacker {

    /**
     * Leading character that marks the packed layout; it is the same digit as the cypher value 3
     * that wrapMessage sets.
     */
    private static final String PACKED_CHARSET_FLAG = "3";

    @JProtect
    public static String encryptMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        String keyStr = generateKey();
        // The AES key is the generated hex with its 16-character halves swapped, e.g. "aaaa…bbbb"
        // becomes "bbbb…aaaa", while the output carries the unswapped form; its 32 ASCII
        // characters give a 32-byte AES-256 key.
        String keyAes = swapHalves(keyStr, 32);
        String iv = generateIv();
        String encryptMessage = keyAes != null && iv != null ? AesEncryptor.aesEncrypt(message, iv, keyAes) : null;
        // Layout: one flag character, 32 key characters, 16 IV characters, then the Base64
        // ciphertext.
        return PACKED_CHARSET_FLAG + keyStr + iv + encryptMessage;
    }

    @JProtect
    public static JSONObject wrapMessage(JSONObject message) {
        JSONObject result = new JSONObject();
        if (message == null) {
            return result;
        }
        try {
            String targetStr = encryptMessage(message.toString());
            if (!TextUtils.isEmpty(targetStr)) {
                result.put("message", targetStr);
                result.put("cypher", 3);
            } else {
                result.put("message", message.toString());
                result.put("cypher", 0);
            }
        } catch (Throwable th) {
            try {
                result.put("message", message.toString());
                result.put("cypher", 0);
            } catch (Throwable e) {
            }
        }
        return result;
    }

    public static String generateKey() {
        String key = randomHex(16);
        return (key == null || key.length() != 32)
                ? null
                : key;
    }

    public static String swapHalves(String input, int length) {
        if (input != null && input.length() == length) {
            int half = length / 2;
            String left = input.substring(half, length);
            String right = input.substring(0, half);
            return left + right;
        } else {
            return null;
        }
    }

    public static String generateIv() {
        String iv = randomHex(8);

        return (iv == null || iv.length() != 16)
                ? null
                : iv;
    }

    public static String randomHex(int byteCount) {
        Random random = createSecureRandom();
        try {
            byte[] randomBytes = new byte[byteCount];
            random.nextBytes(randomBytes);
            return HexEncoder.toHex(randomBytes);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecureRandom createSecureRandom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable e) {
                return new SecureRandom();
            }
        } else {
            return new SecureRandom();
        }
    }

}
