package com.app.mobile1;

/**
 * Animation resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class AnimIds {
    public static final int pickerview_slide_in_bottom = R.anim.pickerview_slide_in_bottom;
    public static final int pickerview_slide_out_bottom = R.anim.pickerview_slide_out_bottom;

    private AnimIds() {
    }
}
