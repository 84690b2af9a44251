package com.app.mobile1;

import java.math.BigDecimal;

public class NumberUtils {
    public static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    public static final String[] SMALL_UNITS = {"", "十", "百", "千"};
    public static final String[] BIG_UNITS = {"", "万", "亿"};

    /** The int in the text, or 0 when it is missing or no number. */
    public static int toInt(String text) {
        return NumberParser.toInt(text);
    }

    /** The long in the text, or 0 when it is missing or no number. */
    public static long toLong(String text) {
        return NumberParser.parse(text);
    }

    public static long parseLong(String text) {
        return NumberParser.parse(text);
    }

    /** The decimal number in the text, or 0 when it is missing or no number. */
    public static double parseNumber(String text) {
        return parseDoubleOrDefault(text, 0);
    }

    public static float toDecimal(String text) {
        return (float) parseNumber(text);
    }

    public static float parseAmount(String text) {
        return (float) parseNumber(text);
    }

    /** A decimal without trailing zeros, as "5" for "5.00"; text that is no number stays as given. */
    public static String formatValue(String text) {
        try {
            return new BigDecimal(text.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return text;
        }
    }

    /** value with at most two decimals and no trailing zeros, as "33.3"; "-" when absent. */
    public static String formatNumber(Float value) {
        if (value == null) {
            return "-";
        }
        return new BigDecimal(String.valueOf(value)).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static int parseInt(String text) {
        return NumberParser.toInt(text);
    }

    public static long parse(String text) {
        return NumberParser.parse(text);
    }

    public static long toCount(String text) {
        return NumberParser.parse(text);
    }

    /** Match times come as epoch milliseconds in text. */
    public static long parseMatchTime(String text) {
        return NumberParser.parse(text);
    }

    public static double toDouble(String text) {
        return parseNumber(text);
    }

    /** The int in the text, or defaultValue when it is missing or no number. */
    public static int toInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int parseInt(String text, int defaultValue) {
        return toInt(text, defaultValue);
    }

    public static int toIntOrDefault(String text, int defaultValue) {
        return toInt(text, defaultValue);
    }

    /** The long in the text, or defaultValue when it is missing or no number. */
    public static long toLong(String text, long defaultValue) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** The double in the text, or defaultValue when it is missing or no number. */
    public static double parseDoubleOrDefault(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** A colour such as "#RRGGBB", or defaultColor when it is missing or no colour. */
    public static int toColor(String text, int defaultColor) {
        try {
            return android.graphics.Color.parseColor(text);
        } catch (Exception e) {
            return defaultColor;
        }
    }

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
                zeros = true;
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
            result.insert(0, segment == 0 ? "" : segmentStr + BIG_UNITS[bigUnitIndex]);
            number /= 10000;
            bigUnitIndex++;
        }

        return result.toString();
    }

    public static float toFloat(String text) {
        return (float) parseNumber(text);
    }

    public static float toNumber(String text) {
        return (float) parseNumber(text);
    }

    public static double parseDouble(String text) {
        return parseNumber(text);
    }

    /** The product of two decimal texts, without trailing zeros; "0" when either is no number. */
    public static String multiply(String first, String second) {
        try {
            return new java.math.BigDecimal(first.trim()).multiply(new java.math.BigDecimal(second.trim()))
                    .stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /** dividend / divisor with scale decimals, cut off rather than rounded; "0" when no number. */
    public static String divide(String dividend, String divisor, int scale) {
        try {
            return new java.math.BigDecimal(dividend.trim())
                    .divide(new java.math.BigDecimal(divisor.trim()), scale, java.math.RoundingMode.DOWN)
                    .toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }
}
