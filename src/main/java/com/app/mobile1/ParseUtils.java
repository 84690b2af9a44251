package com.app.mobile1;

import java.math.BigDecimal;

/**
 * The number parsing of NumberUtils and StringParseUtils under the one name that most screens
 * use, and the few conversions of odds, amounts and passwords that only these screens need.
 */
public class ParseUtils extends NumberUtils {

    public static String[] splitString(String s, String splitStr) {
        return StringParseUtils.splitString(s, splitStr);
    }

    public static int parseIntSafe(String str) {
        return StringParseUtils.parseIntSafe(str);
    }

    public static long parseLongSafe(String str) {
        return StringParseUtils.parseLongSafe(str);
    }

    public static float parseFloatSafe(String str) {
        return StringParseUtils.parseFloatSafe(str);
    }

    public static long parseLong(String text, long defaultValue) {
        return toLong(text, defaultValue);
    }

    public static float parseFloat(String text) {
        return toFloat(text);
    }

    /** A match time in text, as epoch milliseconds. */
    public static long parseDate(String text) {
        return parseMatchTime(text);
    }

    public static long parseTime(String text) {
        return parseMatchTime(text);
    }

    /** The handicap seen from the other side: "0.5" gives "-0.5", "-0.5" gives "0.5", "0" stays. */
    public static String negateIndex(String index) {
        if (index.startsWith("-")) {
            return index.substring(1);
        }
        return "0".equals(index) ? index : "-" + index;
    }

    /** An amount without trailing zeros, such as 12.5 or -3. */
    public static String formatAmount(double amount) {
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }

    /** A password is sent as its MD5 hex digest, never as typed. */
    public static String encrypt(String password) {
        return Md5Utils.md5Hex(password);
    }
}
