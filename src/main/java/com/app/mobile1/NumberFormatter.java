package com.app.mobile1;

/**
 * Counts (fans, likes, heat) for display: above 9999 in one-decimal 万 units.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    public static String format(long count) {
        return CountFormatter.formatCount(String.valueOf(count));
    }

    public static String formatCount(long count) {
        return format(count);
    }
}
