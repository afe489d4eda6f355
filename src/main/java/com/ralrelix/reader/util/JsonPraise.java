package com.ralrelix.reader.util;

/**
 * The reader's JSON helpers, shared with mclibrary's JsonPraise.
 */
public class JsonPraise extends com.base.mclibrary.utils.function.JsonPraise {
}
