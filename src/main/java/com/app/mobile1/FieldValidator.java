package com.app.mobile1;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks the real-name fields: a Chinese name, and an 18-character resident ID number whose last
 * character is its check digit.
 */
public final class FieldValidator {
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private FieldValidator() {
    }

    public static boolean isValidName(CharSequence name) {
        return !TextUtils.isEmpty(name) && name.length() >= 2 && NAME.matcher(name.toString().trim()).matches();
    }

    public static boolean isValidIdCard(CharSequence idCard) {
        if (TextUtils.isEmpty(idCard) || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
