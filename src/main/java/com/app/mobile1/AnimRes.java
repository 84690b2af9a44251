package com.app.mobile1;

/**
 * Animation resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class AnimRes {
    public static final int pop_hide_right = R.anim.pop_hide_right;

    private AnimRes() {
    }
}
