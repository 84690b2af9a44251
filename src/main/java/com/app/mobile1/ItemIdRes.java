package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class ItemIdRes {
    public static final int titleText = R.id.titleText;

    private ItemIdRes() {
    }
}
