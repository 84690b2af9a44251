package com.app.mobile1;

import android.text.TextUtils;

/**
 * Handicap values as shown: a quarter line such as "0.75" is written as its two half lines,
 * "0.5/1"; whole numbers lose their ".0". Text that is no number is returned as given.
 */
public final class OddsFormatter {

    private OddsFormatter() {
    }

    public static String format(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        String text = value.trim();
        String sign = text.startsWith("-") ? "-" : "";
        String body = sign.isEmpty() ? text : text.substring(1);
        try {
            if (body.contains("/")) {
                String[] parts = body.split("/");
                return sign + plain(Double.parseDouble(parts[0])) + "/" + plain(Double.parseDouble(parts[1]));
            }
            double number = Double.parseDouble(body);
            double fraction = number - Math.floor(number);
            if (fraction == 0.25 || fraction == 0.75) {
                return sign + plain(number - 0.25) + "/" + plain(number + 0.25);
            }
            return sign + plain(number);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private static String plain(double number) {
        return number == Math.floor(number) ? String.valueOf((long) number) : String.valueOf(number);
    }
}
