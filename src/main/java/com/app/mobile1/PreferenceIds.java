package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class PreferenceIds {
    public static final int icon_frame = R.id.icon_frame;

    private PreferenceIds() {
    }
}
