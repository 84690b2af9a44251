/*
 * Static helpers that trim surrounding quotes or leading dashes from option strings.
 */
package com.app.mobile1;

public class OptionValueParser {

    public static String stripQuotes(String optionValue) {
        // The two ends are checked independently, so at most one quote goes from each side: "a"
        // gives a, "a gives a, and a lone " gives an empty string.
        if (optionValue.startsWith("\"")) {
            optionValue = optionValue.substring(1, optionValue.length());
        }
        if (optionValue.endsWith("\"")) {
            optionValue = optionValue.substring(0, optionValue.length() - 1);
        }
        return optionValue;
    }

    public static String stripDashes(String value) {
        if (value == null) {
            return null;
        }
        int beginIndex;
        // "--" is tested first so --x gives x rather than -x; ---x keeps one dash.
        if (value.startsWith("--")) {
            beginIndex = 2;
        } else if (value.startsWith("-")) {
            beginIndex = 1;
        } else {
            return value;
        }
        return value.substring(beginIndex, value.length());
    }

}
