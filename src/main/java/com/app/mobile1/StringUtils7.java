package com.app.mobile1;

/**
 * Names and titles as the share and confirm dialogs show them.
 */
public class StringUtils7 {

    // Share titles longer than this are cut and end in "...".
    public static final int MAX_NAME_LENGTH = 20;

    /**
     * The name in quotation marks, for example "“name”".
     */
    public static String quote(String name) {
        return "“" + (name == null ? "" : name) + "”";
    }

    public static String truncateName(String name) {
        if (name == null) {
            return "";
        }
        return name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) + "..." : name;
    }
}
