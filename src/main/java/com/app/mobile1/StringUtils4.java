package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.baselib.widget.chat.GiftLayout;

import java.util.List;

/**
 * Text checks, number parsing and the display forms of money, counts and phone numbers.
 */
public class StringUtils4 {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Two nulls are equal; a null and a string are not.
     */
    public static boolean isEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }

    public static String join(String separator, List<String> parts) {
        return TextUtils.join(separator, parts);
    }

    /**
     * Unparsable or empty text gives 0.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static Integer parseInteger(String text) {
        return parseInt(text);
    }

    public static Integer parseMatchId(String matchId) {
        return parseInt(matchId);
    }

    public static Integer parseSportId(String sportId) {
        return parseInt(sportId);
    }

    /**
     * A whole amount loses its decimals ("12.0" gives "12"); other amounts keep two ("3.5" gives
     * "3.50"). Empty or unparsable text gives "0".
     */
    public static String formatMoney(String money) {
        return GiftLayout.formatMoney(money);
    }

    public static String parse(String money) {
        return formatMoney(money);
    }

    public static String format(String money) {
        return formatMoney(money);
    }

    public static String formatAmount(String money) {
        return formatMoney(money);
    }

    public static String formatBalance(String money) {
        return formatMoney(money);
    }

    public static String formatNumber(String money) {
        return formatMoney(money);
    }

    public static String formatPrice(String money) {
        return formatMoney(money);
    }

    /**
     * Above 9999 in one-decimal 万 units, for example "12345" gives "1.2万".
     */
    public static String formatCount(String count) {
        return CountFormatter.formatCount(count);
    }

    /**
     * Replaces the characters between the first keepStart and the last keepEnd with maskChar, one
     * for each. Text too short to keep both ends is returned as it is.
     */
    public static String mask(String text, String maskChar, int keepStart, int keepEnd) {
        if (text == null || text.length() <= keepStart + keepEnd) {
            return text == null ? "" : text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            builder.append(maskChar);
        }
        return builder.append(text.substring(text.length() - keepEnd)).toString();
    }

    /**
     * For example "13812345678" gives "138****5678".
     */
    public static String maskPhone(String phone) {
        return mask(phone, "*", 3, 4);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }
}
