package com.ralrelix.reader.adconfig;

/**
 * The reader's name for vlibrary's ad UIUtils.
 */
public class UIUtils extends com.yl.vlibrary.ad.util.UIUtils {
}
