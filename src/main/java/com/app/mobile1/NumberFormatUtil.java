package com.app.mobile1;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on numbers or numeric texts, giving texts; rounding is half up, and input
 * that does not parse gives "0".
 */
public class NumberFormatUtil {

    public static String divide(Object dividend, Object divisor, int scale) {
        return CountDownTimer2.divideDecimal(dividend, divisor, scale);
    }

    /** count / total as a ratio, "0" for an empty total. */
    public static String divideCount(int count, int total, int scale) {
        return total == 0 ? "0" : divide(count, total, scale);
    }

    /** value * factor with scale decimals, e.g. ("0.6", 100, 0) gives "60". */
    public static String multiply(Object value, Object factor, int scale) {
        return round(CountDownTimer2.multiplyDecimal(value, factor), scale);
    }

    public static String subtract(Object value1, Object value2) {
        try {
            return new BigDecimal(String.valueOf(value1)).subtract(new BigDecimal(String.valueOf(value2))).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /** value / unit with scale decimals, e.g. (1500, 1000, 1) gives "1.5". */
    public static String formatScaled(Object value, Object unit, int scale) {
        return divide(value, unit, scale);
    }

    public static String formatFixed(Object value, int scale) {
        return round(String.valueOf(value), scale);
    }

    private static String round(String value, int scale) {
        try {
            return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }
}
