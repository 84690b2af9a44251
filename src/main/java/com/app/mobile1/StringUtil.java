package com.app.mobile1;

/**
 * String checks of the HTML nodes and the match item view.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, "" and text of only spaces, tabs, line feeds, form feeds and carriage returns.
     */
    public static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\f' && c != '\r') {
                return false;
            }
        }
        return true;
    }

    public static String safe(String text) {
        return StringUtils2.safe(text);
    }
}
