package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class CommonViewIds {
    public static final int placeholder_view = R.id.placeholder_view;

    private CommonViewIds() {
    }
}
