package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class BindingIds {
    public static final int contentContainer = R.id.contentContainer;
    public static final int listContainer = R.id.listContainer;
    public static final int titleBar = R.id.titleBar;

    private BindingIds() {
    }
}
