package com.app.mobile1;

/**
 * String resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ChatStringIds {
    public static final int input_tag = R.string.input_tag;

    private ChatStringIds() {
    }
}
