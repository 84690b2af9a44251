package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class Colors {
    public static final int own_msg_bg = R.color.own_msg_bg;
    public static final int own_msg_text = R.color.own_msg_text;
    public static final int system_msg_bg = R.color.system_msg_bg;
    public static final int system_msg_text = R.color.system_msg_text;

    private Colors() {
    }
}
