package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class ShareItemIds {
    public static final int iconView = R.id.iconView;
    public static final int itemLayout = R.id.itemLayout;
    public static final int nameView = R.id.nameView;

    private ShareItemIds() {
    }
}
