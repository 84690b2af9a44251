package com.app.mobile1;

/**
 * Style resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class StyleIds {
    public static final int common_dialog = R.style.common_dialog;

    private StyleIds() {
    }
}
