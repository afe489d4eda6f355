package com.ralrelix.reader.util.encryption;

/**
 * The reader's name for vlibrary's AESSecurityUtil. It decodes nothing: R.string.adList is the
 * app's hidden config and no working decoder is part of this project.
 */
public class AESSecurityUtil extends com.yl.vlibrary.utils.aes.AESSecurityUtil {
}
