package com.app.mobile1;

/**
 * Style resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class StyleRes2 {
    public static final int AnimationArrowDown = R.style.AnimationArrowDown;
    public static final int AnimationArrowLeft = R.style.AnimationArrowLeft;
    public static final int AnimationArrowNone = R.style.AnimationArrowNone;
    public static final int AnimationArrowRight = R.style.AnimationArrowRight;
    public static final int AnimationArrowUp = R.style.AnimationArrowUp;
    public static final int FloatWindowAnimation = R.style.FloatWindowAnimation;
    public static final int InputTextDialog = R.style.InputTextDialog;
    public static final int LiveGiftDialog = R.style.LiveGiftDialog;
    public static final int LiveInputTextDialog = R.style.LiveInputTextDialog;
    public static final int ToolbarMainTextAppearance = R.style.ToolbarMainTextAppearance;
    public static final int ToolbarTextAppearance = R.style.ToolbarTextAppearance;
    public static final int VideoDialog = R.style.VideoDialog;
    public static final int common_dialog = R.style.common_dialog;
    public static final int dialog = R.style.dialog;
    public static final int dialogBlack = R.style.dialogBlack;
    public static final int dialogWithBg = R.style.dialogWithBg;
    public static final int dialog_bottom = R.style.dialog_bottom;
    public static final int popp_anim = R.style.popp_anim;
    public static final int skin_20242D_ccFFFFFF = R.style.skin_20242D_ccFFFFFF;
    public static final int skin_text_505B71_ccffffff = R.style.skin_text_505B71_ccffffff;
    public static final int skin_text_9BA7BD_66ffffff = R.style.skin_text_9BA7BD_66ffffff;

    private StyleRes2() {
    }
}
