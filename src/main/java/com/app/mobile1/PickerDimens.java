package com.app.mobile1;

/**
 * Dimension resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class PickerDimens {
    public static final int media_grid_size = R.dimen.media_grid_size;

    private PickerDimens() {
    }
}
