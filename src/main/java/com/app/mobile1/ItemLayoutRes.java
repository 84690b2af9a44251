package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ItemLayoutRes {
    public static final int listItem = R.layout.list_item;

    private ItemLayoutRes() {
    }
}
