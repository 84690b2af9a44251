/*
 * Holds a name with two float values and tests whether another name equals it, ignoring case.
 */
package com.app.mobile1;

public class NameMatcher {
    public final String text;
    public final float secondValue;
    public final float firstValue;
    public static String LINE_SUFFIX = "\r";

    public NameMatcher(String text, float firstValue, float secondValue) {
        this.text = text;
        this.secondValue = secondValue;
        this.firstValue = firstValue;
    }

    public boolean matches(String targetName) {
        if (text.equalsIgnoreCase(targetName)) {
            return true;
        }
        // Also matches when text ends in LINE_SUFFIX and the rest equals targetName.
        if (text.endsWith(LINE_SUFFIX) &&
                text.substring(0, text.length() - 1).equalsIgnoreCase(targetName)) {
            return true;
        }
        return false;
    }
}
