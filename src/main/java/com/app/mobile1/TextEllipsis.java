package com.app.mobile1;

/**
 * Cuts names to a number of characters. Null is treated as "".
 */
public class TextEllipsis {

    /**
     * Text longer than maxLength keeps its first maxLength characters followed by "...".
     */
    public static String ellipsize(String text, int maxLength) {
        String value = text == null ? "" : text;
        return value.length() > maxLength ? value.substring(0, maxLength) + "..." : value;
    }

    /**
     * Keeps the first maxLength characters.
     */
    public static String truncate(String text, int maxLength) {
        return StringUtils2.truncate(text, maxLength);
    }

    public static String prefix(String text, int length) {
        return truncate(text, length);
    }

    public static String substringTo(String text, int end) {
        return truncate(text, end);
    }
}
