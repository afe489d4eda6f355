package com.ralrelix.reader.util;

/**
 * The reader's preferences: the same default file and custom files as mclibrary's SPUtils.
 */
public class SPUtils extends com.base.mclibrary.utils.currency.SPUtils {
}
