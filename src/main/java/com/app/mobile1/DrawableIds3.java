package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DrawableIds3 {
    public static final int cfs = R.drawable.cfs;
    public static final int g = R.drawable.g;
    public static final int ic_add_photo = R.drawable.ic_add_photo;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_back_step_one = R.drawable.ic_back_step_one;
    public static final int ic_back_step_two = R.drawable.ic_back_step_two;
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_edit_right = R.drawable.ic_edit_right;
    public static final int ic_toast = R.drawable.ic_toast;
    public static final int toast_fail = R.drawable.toast_fail;

    private DrawableIds3() {
    }
}
