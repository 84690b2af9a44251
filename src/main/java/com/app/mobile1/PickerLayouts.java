package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class PickerLayouts {
    public static final int album_list_item = R.layout.album_list_item;

    private PickerLayouts() {
    }
}
