/*
 * Holds animation resource IDs as int constants grouped by the part of the app that uses them. The
 * groups are AppCompat transitions, the app's own enter, exit, fade and popup motions, checkbox
 * and radio-button vector animations, Material sheet and snackbar motions, directional popup show
 * and hide, the picture selector, and the crop loader. Callers pass these values wherever Android
 * expects an animation resource ID. Each is a static final primitive with a constant initializer,
 * so Java copies the value into every class that reads it, and a changed value only reaches
 * callers that are recompiled.
 */
package com.app.mobile1;

/**
 * 动画资源 ID
 */
public final class AnimResIds {
    /**
     * The empty private constructor stops instances from being made, so the class acts only as a
     * holder for the constants.
     */
    private AnimResIds() {
    }

    // ===== AppCompat 动画 =====
    public static final int abc_fade_in = 0x7f010000;
    /**
     * Every value shares the 0x7f01 prefix and the list runs in ascending order, which makes a
     * duplicated or out-of-place entry easy to spot.
     */
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;

    /**
     * The values jump from 0x7f01000b to 0x7f01000e here, so the constants are not one dense run
     * and no ID can be worked out from its neighbour.
     */
    public static final int anim_enter = 0x7f01000e;
    public static final int anim_exit = 0x7f01000f;
    public static final int anim_fade_in = 0x7f010010;
    public static final int anim_fade_out = 0x7f010011;
    public static final int anim_flipper_in = 0x7f010012;
    public static final int anim_flipper_out = 0x7f010013;
    public static final int anim_float_window_enter = 0x7f010014;
    public static final int anim_float_window_exit = 0x7f010015;
    public static final int anim_marquee_in = 0x7f010016;
    public static final int anim_marquee_out = 0x7f010017;
    public static final int anim_no = 0x7f010018;
    public static final int anim_popup_in = 0x7f010019;
    public static final int anim_popup_out = 0x7f01001a;
    public static final int anim_slide_in_right = 0x7f01001b;
    public static final int anim_slide_out_right = 0x7f01001c;
    public static final int anim_tab_scale = 0x7f01001d;

    // ===== AVD 动画（Android Vector Drawable Animation） =====
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001f;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010020;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010021;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010022;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010023;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010024;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010025;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010026;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010027;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010028;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010029;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01002a;

    // ===== Material Design 动画 =====
    public static final int design_bottom_sheet_slide_in = 0x7f01002b;
    public static final int design_bottom_sheet_slide_out = 0x7f01002c;
    public static final int design_snackbar_in = 0x7f01002d;
    public static final int design_snackbar_out = 0x7f01002e;

    public static final int dialog_from_bottom_anim_in = 0x7f01002f;
    public static final int dialog_from_bottom_anim_out = 0x7f010030;
    public static final int dialog_scale_anim_in = 0x7f010031;
    public static final int dialog_scale_anim_out = 0x7f010032;
    /**
     * Another gap occurs here: 0x7f010032 is followed directly by 0x7f010035.
     */
    public static final int fragment_fast_out_extra_slow_in = 0x7f010035;
    public static final int info_dialog_enter = 0x7f010036;
    public static final int info_dialog_exit = 0x7f010037;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010038;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010039;
    public static final int mtrl_card_lowers_interpolator = 0x7f01003a;

    /**
     * The show and hide groups cover the same five directions in the same order, so each pop_show_
     * constant has a pop_hide_ counterpart with the same suffix.
     */
    public static final int pop_hide_center = 0x7f01003f;
    public static final int pop_hide_down = 0x7f010040;
    public static final int pop_hide_left = 0x7f010041;
    public static final int pop_hide_right = 0x7f010042;
    public static final int pop_hide_up = 0x7f010043;
    public static final int pop_show_center = 0x7f010044;
    public static final int pop_show_down = 0x7f010045;
    public static final int pop_show_left = 0x7f010046;
    public static final int pop_show_right = 0x7f010047;
    public static final int pop_show_up = 0x7f010048;

    // ===== PictureSelector 动画 =====
    public static final int ps_anim_album_dismiss = 0x7f010049;
    public static final int ps_anim_album_show = 0x7f01004a;
    public static final int ps_anim_alpha_enter = 0x7f01004b;
    public static final int ps_anim_alpha_exit = 0x7f01004c;
    public static final int ps_anim_anticipate_interpolator = 0x7f01004d;
    public static final int ps_anim_down_out = 0x7f01004e;
    public static final int ps_anim_enter = 0x7f01004f;
    public static final int ps_anim_exit = 0x7f010050;
    public static final int ps_anim_fade_in = 0x7f010051;
    public static final int ps_anim_fade_out = 0x7f010052;
    public static final int ps_anim_fall_enter = 0x7f010053;
    public static final int ps_anim_layout_fall_enter = 0x7f010054;
    public static final int ps_anim_modal_in = 0x7f010055;
    public static final int ps_anim_modal_out = 0x7f010056;
    public static final int ps_anim_overshoot_interpolator = 0x7f010057;
    public static final int ps_anim_up_in = 0x7f010058;

    public static final int slide_in = 0x7f010059;

    public static final int slide_out = 0x7f01005a;

    // ===== uCrop 动画 =====
    public static final int ucrop_loader_circle_path = 0x7f01005b;
    public static final int ucrop_loader_circle_scale = 0x7f01005c;

    /**
     * These two close the class at 0x7f01005e, the highest value listed; a new constant must not
     * reuse any value above, since two names sharing one ID would refer to the same animation.
     */
    public static final int user_pop_win_content_fade_in = 0x7f01005d;
    public static final int user_pop_win_content_fade_out = 0x7f01005e;
}
