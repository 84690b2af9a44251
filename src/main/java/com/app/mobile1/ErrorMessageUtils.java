package com.app.mobile1;

import android.text.TextUtils;

/**
 * Turns a request's error message into the text that a page shows: the message itself, or
 * AppConstants.FAILED_TEXT when there is none.
 */
public final class ErrorMessageUtils {

    private ErrorMessageUtils() {
    }

    public static String toDisplayMessage(String message) {
        return TextUtils.isEmpty(message) ? AppConstants.FAILED_TEXT : message;
    }

    public static String format(String message) {
        return toDisplayMessage(message);
    }

    public static String formatError(String message) {
        return toDisplayMessage(message);
    }

    public static String getMessage(String message) {
        return toDisplayMessage(message);
    }

    public static String getErrorMessage(String message) {
        return toDisplayMessage(message);
    }
}
