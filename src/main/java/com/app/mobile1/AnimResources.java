/*
 * Holds six int constants named for fragment enter and exit animations. All are assigned in the
 * static block, so javac does not inline them and callers read them at run time.
 */
package com.app.mobile1;

public final class AnimResources {
    public static final int fragment_close_enter;
    public static final int fragment_close_exit;
    public static final int fragment_fade_enter;
    public static final int fragment_fade_exit;
    public static final int fragment_open_enter;
    public static final int fragment_open_exit;

    static {
        fragment_close_enter = 2130837509;
        fragment_close_exit = 2130837510;
        fragment_fade_enter = 2130837511;
        fragment_fade_exit = 2130837512;
        fragment_open_enter = 2130837513;
        fragment_open_exit = 2130837514;
    }

    /**
     * The private constructor blocks instantiation; only the static fields are meant for use.
     */
    private AnimResources() {
    }
}
