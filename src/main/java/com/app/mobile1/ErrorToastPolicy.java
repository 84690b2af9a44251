package com.app.mobile1;

/**
 * Whether pages hold back their load-error toasts; while false, every error is toasted.
 */
public final class ErrorToastPolicy {
    public static boolean suppressed;

    private ErrorToastPolicy() {
    }

    public static boolean isSuppressed() {
        return suppressed;
    }
}
