package com.app.mobile1;

/**
 * String resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class LiveStringIds {
    public static final int default_room_notice = R.string.default_room_notice;

    private LiveStringIds() {
    }
}
