package com.yl.vlibrary.utils.aes;

/**
 * Decodes NOTHING. The app's hidden config (R.string.template, R.string.adList) is not decoded
 * here: there is no working decoder; decrypt and encrypt give back null, so the app starts with
 * no templates and no ad units.
 */
public class AESSecurityUtil {
    private static AESSecurityUtil instance;

    /**
     * Creates the single instance on first use. It holds no state.
     */
    public static AESSecurityUtil getInstance() {
        if (instance == null) instance = new AESSecurityUtil();
        return instance;
    }

    /**
     * Returns null for every input.
     */
    public String decrypt(String content) {
        return null;
    }

    public String encrypt(String content) {
        return null;
    }
}
