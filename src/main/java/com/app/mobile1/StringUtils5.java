package com.app.mobile1;

import android.text.TextUtils;

/**
 * Null-safe string checks of the match detail screens.
 */
public class StringUtils5 {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String normalize(String text) {
        return nullToEmpty(text);
    }
}
