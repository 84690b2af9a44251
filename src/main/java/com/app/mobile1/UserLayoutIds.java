package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class UserLayoutIds {
    public static final int item_user_icon = R.layout.item_user_icon;

    private UserLayoutIds() {
    }
}
