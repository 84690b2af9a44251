package com.app.mobile1;

public class NumberUtils {
    public static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    public static final String[] SMALL_UNITS = {"", "十", "百", "千"};
    public static final String[] BIG_UNITS = {"", "万", "亿"};

    /**
     * Reads digits right to left and drops zeros below the lowest non-zero digit. For example,
     * 1234 gives "一千二百三十四" and 1200 gives "一千二百". Zero or a negative number gives "".
     */
    public static String toChineseUnder10000(int number) {
        StringBuilder result = new StringBuilder();
        boolean zeros = true;
        int index = 0;

        while (number > 0) {
            int digit = number % 10;
            if (digit != 0) {
                result.insert(0, SMALL_UNITS[index]);
                result.insert(0, DIGITS[digit]);
                zeros = false;
            } else if (!zeros) {
                result.insert(0, DIGITS[digit]);
            }
            number /= 10;
            index++;
        }
        return result.toString();
    }

    /**
     * Splits the number into four-digit groups, each followed by BIG_UNITS. An int has at most
     * three groups, so BIG_UNITS always has enough entries. Negative numbers give "".
     */
    public static String toChineseNumber(int number) {
        if (number == 0) {
            return DIGITS[0];
        }

        StringBuilder result = new StringBuilder();
        int bigUnitIndex = 0;

        while (number > 0) {
            int segment = number % 10000;
            String segmentStr = toChineseUnder10000(segment);
            result.insert(0, segmentStr + BIG_UNITS[bigUnitIndex]);
            number /= 10000;
            bigUnitIndex++;
        }

        return result.toString();
    }
}
