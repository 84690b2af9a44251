package com.app.mobile1;

/**
 * String resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class UserStrings {
    public static final int report_submit_failed = R.string.report_submit_failed;
    public static final int report_submit_success = R.string.report_submit_success;
    public static final int request_failed = R.string.request_failed;
    public static final int withdraw_failed = R.string.withdraw_failed;

    private UserStrings() {
    }
}
