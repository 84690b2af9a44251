package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class LayoutId {
    public static final int item_live_search_anchor = R.layout.item_live_search_anchor;

    private LayoutId() {
    }
}
