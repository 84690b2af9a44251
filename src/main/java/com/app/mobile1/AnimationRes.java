package com.app.mobile1;

/**
 * Style resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class AnimationRes {
    public static final int AnimationArrowRight = R.style.AnimationArrowRight;
    public static final int common_dialog = R.style.common_dialog;
    public static final int dialog_bottom = R.style.dialog_bottom;
    public static final int skin_text_333333_e6ffffff = R.style.skin_text_333333_e6ffffff;
    public static final int skin_text_505B71_ccffffff = R.style.skin_text_505B71_ccffffff;
    public static final int skin_text_9BA7BD_66ffffff = R.style.skin_text_9BA7BD_66ffffff;
    public static final int skin_text_color_74829B_66FFFFFF = R.style.skin_text_color_74829B_66FFFFFF;
    public static final int skin_text_color_9ba7bd_66ffffff = R.style.skin_text_color_9ba7bd_66ffffff;
    public static final int skin_text_color_afafaf_66ffffff = R.style.skin_text_color_afafaf_66ffffff;

    private AnimationRes() {
    }
}
