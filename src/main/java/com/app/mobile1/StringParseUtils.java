/*
 * Turns strings into arrays and numbers, with fallbacks for empty or unparsable input. The number
 * parsers return 0 instead of throwing NumberFormatException.
 */
package com.app.mobile1;

import android.text.TextUtils;

/**
 * String 数据转换
 */
public class StringParseUtils {

    /**
     * 解析字符串s,获取拆分后字符串
     *
     * @param s            String
     * @param splitStr 拆分字符串
     * @return 拆分后字符串
     */
    public static String[] splitString(String s, String splitStr) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        if (TextUtils.isEmpty(splitStr)) {
            return new String[]{s};
        }
        // The separator is used as a regular expression. The limit of -1 keeps trailing empty
        // parts: "a,b," split on "," gives "a", "b" and "".
        return s.split(splitStr, -1);
    }

    /**
     * string 转float
     */
    public static float parseFloatSafe(String str) {
        float f = 0;
        if (!TextUtils.isEmpty(str.trim())) {
            try {
                // Parses the string without trimming it, but only after checking that its trimmed
                // form is not empty.
                f = Float.parseFloat(str);
            } catch (NumberFormatException e) {
                f = 0;
            }
        }
        return f;
    }

    public static int parseIntSafe(String str) {
        int i = 0;
        // The check and parseInt both use the trimmed string, so " 5" parses as 5.
        if (!TextUtils.isEmpty(str.trim())) {
            try {
                i = Integer.parseInt(str.trim());
            } catch (NumberFormatException e) {
                i = 0;
            }
        }
        return i;
    }

    /**
     * Values outside the long range, such as "9223372036854775808", throw NumberFormatException
     * inside parseLong and give 0.
     */
    public static long parseLongSafe(String str) {
        long l = 0;
        if (!TextUtils.isEmpty(str.trim())) {
            try {
                l = Long.parseLong(str.trim());
            } catch (NumberFormatException e) {
                l = 0;
            }
        }
        return l;
    }

}
