/*
 * Encrypts a UTF-8 string with AES in CBC mode with PKCS5 padding and returns Base64 text, or null
 * if any step in the try block throws.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    public static String aesEncrypt(String str, String iv, String encryptKey) {
        // The key's byte length (16, 24 or 32) selects AES-128, -192 or -256; any other length
        // makes init fail, and the method returns null.
        SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));
            byte[] encrypt = cipher.doFinal(str.getBytes("utf-8"));
            return Base64.encodeToString(encrypt, Base64.DEFAULT);
        } catch (Throwable th) {
            return null;
        }
    }
}
