package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class UserLayouts {
    public static final int item_user_wealth = R.layout.item_user_wealth;
    public static final int item_wall_spend = R.layout.item_wall_spend;

    private UserLayouts() {
    }
}
