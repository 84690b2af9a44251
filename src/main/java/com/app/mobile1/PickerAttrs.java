package com.app.mobile1;

/**
 * Attribute resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class PickerAttrs {
    public static final int album_dropdown_selected_bg = R.attr.album_dropdown_selected_bg;
    public static final int album_thumbnail_placeholder = R.attr.album_thumbnail_placeholder;

    private PickerAttrs() {
    }
}
