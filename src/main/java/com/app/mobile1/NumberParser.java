package com.app.mobile1;

import android.text.TextUtils;

/**
 * Numbers sent as text by the server.
 */
public final class NumberParser {

    private NumberParser() {
    }

    /** The int value, or 0 for missing or unparsable text. */
    public static int toInt(String text) {
        return TextUtils.isEmpty(text) ? 0 : StringParseUtils.parseIntSafe(text);
    }

    /** The long value, or 0 for missing or unparsable text. */
    public static long parse(String text) {
        return TextUtils.isEmpty(text) ? 0L : StringParseUtils.parseLongSafe(text);
    }
}
