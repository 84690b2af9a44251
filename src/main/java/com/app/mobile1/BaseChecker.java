package com.app.mobile1;

/**
 * Reads a server switch: "1" or "true" (in any case) is on; anything else, or none, is off.
 */
public class BaseChecker {

    public static boolean isEnabled(Object value) {
        if (value == null) return false;
        String text = String.valueOf(value).trim();
        return "1".equals(text) || "true".equalsIgnoreCase(text);
    }

    public static boolean isFlagSetOr(Object value, boolean defaultValue) {
        return value == null ? defaultValue : isEnabled(value);
    }
}
