/*
 * Replaces missing string values with fixed defaults, treating null, the empty string and the
 * literal text "null" as missing.
 */
package com.app.mobile1;

import android.text.TextUtils;

public class StringDefaults {

    public static String orZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        if ("null".equals(value)) {
            return "0";
        }
        return value;
    }

    /**
     * The exact string "0" also becomes "0.0", while other forms such as "0.00" pass through
     * unchanged.
     */
    public static String orZeroDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.0";
        }
        if ("null".equals(value) || "0".equals(value)) {
            return "0.0";
        }
        return value;
    }

    /**
     * The exact string "0" also becomes "0.00".
     */
    public static String orZeroTwoDecimals(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        if ("null".equals(value) || "0".equals(value)) {
            return "0.00";
        }
        return value;
    }

    public static String orEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if ("null".equals(value)) {
            return "";
        }
        return value;
    }

    public static String orDefault(String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        if ("null".equals(value)) {
            return defaultValue;
        }
        return value;
    }
}
