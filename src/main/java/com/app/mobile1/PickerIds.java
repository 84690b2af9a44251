package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class PickerIds {
    public static final int album_cover = R.id.album_cover;
    public static final int album_media_count = R.id.album_media_count;
    public static final int album_name = R.id.album_name;

    private PickerIds() {
    }
}
