package com.app.mobile1;

/**
 * A bank card number as the withdrawal form takes it: 16 to 19 digits, spaces allowed between.
 */
public class BankCardValidator {

    public static boolean isValid(CharSequence text) {
        if (text == null) return false;
        String digits = text.toString().replace(" ", "");
        return digits.matches("\\d{16,19}");
    }
}
