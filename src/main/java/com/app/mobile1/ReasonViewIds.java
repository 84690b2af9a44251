package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class ReasonViewIds {
    public static final int reason_text = R.id.reason_text;

    private ReasonViewIds() {
    }
}
