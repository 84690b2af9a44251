package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class RecyclerViewIds {
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

    private RecyclerViewIds() {
    }
}
