/*
 * Converts text one character at a time through charMap, which is loaded once when the class
 * initialises; a character with no entry passes through unchanged. isChineseChar is a separate
 * single-character test.
 */
package com.app.mobile1;

import java.util.Map;

/**
 * 按字符映射表转换字符串中的每个字符。
 */
public final class CharConverter {
    public static final Map<String, String> charMap = ChineseConverterTables.loadCharMap();

    public static String convertString(String str) {
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            sb.append(convertChar(str.charAt(i)));
        }
        return sb.toString();
    }

    public static char convertChar(char ch) {
        String str = charMap.get(String.valueOf(ch));
        // Only the first character of a mapped value is used, so a longer mapping keeps just its
        // first char.
        return str != null ? str.charAt(0) : ch;
    }

    public static boolean isChineseChar(char c) {
        return String.valueOf(c).matches("[\\u4E00-\\u9FA5]") || 12295 == c;
    }
}
