/*
 * Table of int constants, one for each named animation entry. The class only carries these
 * constants, and its private constructor prevents instances.
 */
package com.app.mobile1;

public final class AnimRes2 {
    /**
     * The values have no gaps: each declaration is exactly one more than the one before it,
     * starting here. That makes every value distinct.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int anim_dianzan = 2130771980;
    public static final int anim_down_to_up = 2130771981;
    public static final int anim_enter = 2130771982;
    public static final int anim_exit = 2130771983;
    public static final int anim_fade_in = 2130771984;
    public static final int anim_fade_out = 2130771985;
    public static final int anim_flipper_in = 2130771986;
    public static final int anim_flipper_out = 2130771987;
    public static final int anim_float_window_enter = 2130771988;
    public static final int anim_float_window_exit = 2130771989;
    public static final int anim_marquee_in = 2130771990;
    public static final int anim_marquee_out = 2130771991;
    public static final int anim_no = 2130771992;
    public static final int anim_popup_in = 2130771993;
    public static final int anim_popup_out = 2130771994;
    public static final int anim_slide_in_right = 2130771995;
    public static final int anim_slide_out_right = 2130771996;
    public static final int anim_tab_scale = 2130771997;
    public static final int anim_up_to_down = 2130771998;
    /**
     * The btn_checkbox and btn_radio entries come in to/from pairs, one constant for each named
     * part, and they stay in the same consecutive run.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771999;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130772000;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130772001;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772002;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772003;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772004;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772005;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772006;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772007;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772008;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772009;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772010;
    public static final int design_bottom_sheet_slide_in = 2130772011;
    public static final int design_bottom_sheet_slide_out = 2130772012;
    public static final int design_snackbar_in = 2130772013;
    public static final int design_snackbar_out = 2130772014;
    public static final int dialog_from_bottom_anim_in = 2130772015;
    public static final int dialog_from_bottom_anim_out = 2130772016;
    public static final int dialog_scale_anim_in = 2130772017;
    public static final int dialog_scale_anim_out = 2130772018;
    public static final int enter_bottom_menu = 2130772019;
    public static final int exit_bottom_menu = 2130772020;
    public static final int fragment_fast_out_extra_slow_in = 2130772021;
    public static final int info_dialog_enter = 2130772022;
    public static final int info_dialog_exit = 2130772023;
    public static final int mtrl_bottom_sheet_slide_in = 2130772024;
    public static final int mtrl_bottom_sheet_slide_out = 2130772025;
    public static final int mtrl_card_lowers_interpolator = 2130772026;
    public static final int pickerview_dialog_scale_in = 2130772027;
    public static final int pickerview_dialog_scale_out = 2130772028;
    public static final int pickerview_slide_in_bottom = 2130772029;
    public static final int pickerview_slide_out_bottom = 2130772030;
    public static final int pop_hide_center = 2130772031;
    public static final int pop_hide_down = 2130772032;
    public static final int pop_hide_left = 2130772033;
    public static final int pop_hide_right = 2130772034;
    public static final int pop_hide_up = 2130772035;
    public static final int pop_show_center = 2130772036;
    public static final int pop_show_down = 2130772037;
    public static final int pop_show_left = 2130772038;
    public static final int pop_show_right = 2130772039;
    public static final int pop_show_up = 2130772040;
    public static final int ps_anim_album_dismiss = 2130772041;
    public static final int ps_anim_album_show = 2130772042;
    public static final int ps_anim_alpha_enter = 2130772043;
    public static final int ps_anim_alpha_exit = 2130772044;
    public static final int ps_anim_anticipate_interpolator = 2130772045;
    public static final int ps_anim_down_out = 2130772046;
    public static final int ps_anim_enter = 2130772047;
    public static final int ps_anim_exit = 2130772048;
    public static final int ps_anim_fade_in = 2130772049;
    public static final int ps_anim_fade_out = 2130772050;
    public static final int ps_anim_fall_enter = 2130772051;
    public static final int ps_anim_layout_fall_enter = 2130772052;
    public static final int ps_anim_modal_in = 2130772053;
    public static final int ps_anim_modal_out = 2130772054;
    public static final int ps_anim_overshoot_interpolator = 2130772055;
    public static final int ps_anim_up_in = 2130772056;
    public static final int slide_in = 2130772057;
    public static final int slide_out = 2130772058;
    public static final int ucrop_loader_circle_path = 2130772059;
    public static final int ucrop_loader_circle_scale = 2130772060;
    public static final int user_pop_win_content_fade_in = 2130772061;
    /**
     * This is the last of the 95 constants, 94 above the first.
     */
    public static final int user_pop_win_content_fade_out = 2130772062;

    private AnimRes2() {
    }
}
