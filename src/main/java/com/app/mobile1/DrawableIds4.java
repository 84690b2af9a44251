/*
 * Collects int constants named after drawables into one final class that cannot be instantiated,
 * so other code refers to them by name. Every field is public static final, and all but
 * extraDrawableLV are compile-time constants that the compiler copies into referencing classes, so
 * changing a value means recompiling those classes too. Values rise strictly in declaration order,
 * in runs of consecutive numbers separated by gaps, with no repeats; extraDrawableLV alone gets
 * its value in the static block when the class initializes.
 */
package com.app.mobile1;

public final class DrawableIds4 {
    /**
     * This run holds 79 names whose values climb by exactly one per line, from 2131230739 to
     * 2131230817, with no gaps or repeats.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;
    public static final int abc_action_bar_item_background_material = 2131230740;
    public static final int abc_btn_borderless_material = 2131230741;
    public static final int abc_btn_check_material = 2131230742;
    public static final int abc_btn_check_material_anim = 2131230743;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;
    public static final int abc_btn_colored_material = 2131230746;
    public static final int abc_btn_default_mtrl_shape = 2131230747;
    public static final int abc_btn_radio_material = 2131230748;
    public static final int abc_btn_radio_material_anim = 2131230749;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;
    public static final int abc_cab_background_internal_bg = 2131230754;
    public static final int abc_cab_background_top_material = 2131230755;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230756;
    public static final int abc_control_background_material = 2131230757;
    public static final int abc_dialog_material_background = 2131230758;
    public static final int abc_edit_text_material = 2131230759;
    public static final int abc_ic_ab_back_material = 2131230760;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;
    public static final int abc_ic_clear_material = 2131230762;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;
    public static final int abc_ic_go_search_api_material = 2131230764;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;
    public static final int abc_ic_menu_overflow_material = 2131230767;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;
    public static final int abc_ic_search_api_material = 2131230771;
    public static final int abc_ic_voice_search_api_material = 2131230772;
    public static final int abc_item_background_holo_dark = 2131230773;
    public static final int abc_item_background_holo_light = 2131230774;
    public static final int abc_list_divider_material = 2131230775;
    public static final int abc_list_divider_mtrl_alpha = 2131230776;
    public static final int abc_list_focused_holo = 2131230777;
    public static final int abc_list_longpressed_holo = 2131230778;
    public static final int abc_list_pressed_holo_dark = 2131230779;
    public static final int abc_list_pressed_holo_light = 2131230780;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230781;
    public static final int abc_list_selector_background_transition_holo_light = 2131230782;
    public static final int abc_list_selector_disabled_holo_dark = 2131230783;
    public static final int abc_list_selector_disabled_holo_light = 2131230784;
    public static final int abc_list_selector_holo_dark = 2131230785;
    public static final int abc_list_selector_holo_light = 2131230786;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
    public static final int abc_popup_background_mtrl_mult = 2131230788;
    public static final int abc_ratingbar_indicator_material = 2131230789;
    public static final int abc_ratingbar_material = 2131230790;
    public static final int abc_ratingbar_small_material = 2131230791;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230796;
    public static final int abc_seekbar_thumb_material = 2131230797;
    public static final int abc_seekbar_tick_mark_material = 2131230798;
    public static final int abc_seekbar_track_material = 2131230799;
    public static final int abc_spinner_mtrl_am_alpha = 2131230800;
    public static final int abc_spinner_textfield_background_material = 2131230801;
    public static final int abc_star_black_48dp = 2131230802;
    public static final int abc_star_half_black_48dp = 2131230803;
    public static final int abc_switch_thumb_material = 2131230804;
    public static final int abc_switch_track_mtrl_alpha = 2131230805;
    public static final int abc_tab_indicator_material = 2131230806;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
    public static final int abc_text_cursor_material = 2131230808;
    public static final int abc_text_select_handle_left_mtrl = 2131230809;
    public static final int abc_text_select_handle_middle_mtrl = 2131230810;
    public static final int abc_text_select_handle_right_mtrl = 2131230811;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
    public static final int abc_textfield_default_mtrl_alpha = 2131230813;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_material = 2131230816;
    public static final int abc_vector_test = 2131230817;
    /**
     * The value 2131230837 sits 20 above the end of the previous run, so these two form a separate
     * consecutive pair.
     */
    public static final int avd_hide_password = 2131230837;
    public static final int avd_show_password = 2131230838;
    /**
     * Values go 2131230881 to 2131230884, then skip 2131230885 and resume at 2131230886 for the
     * four radio entries through 2131230889.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230881;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230882;
    public static final int btn_checkbox_unchecked_mtrl = 2131230883;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230884;
    public static final int btn_radio_off_mtrl = 2131230886;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230887;
    public static final int btn_radio_on_mtrl = 2131230888;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230889;
    /**
     * A jump of 510 from 2131230889 starts this run of six consecutive values ending at
     * 2131231404.
     */
    public static final int design_bottom_navigation_item_background = 2131231399;
    public static final int design_fab_background = 2131231400;
    public static final int design_ic_visibility = 2131231401;
    public static final int design_ic_visibility_off = 2131231402;
    public static final int design_password_eye = 2131231403;
    public static final int design_snackbar_background = 2131231404;
    /**
     * Four consecutive values, 2131231605 to 2131231608, follow a gap of 201 from the previous
     * run.
     */
    public static final int ic_mtrl_checked_circle = 2131231605;
    public static final int ic_mtrl_chip_checked_black = 2131231606;
    public static final int ic_mtrl_chip_checked_circle = 2131231607;
    public static final int ic_mtrl_chip_close_circle = 2131231608;
    /**
     * These suffixed names do not form a consecutive run: the differences between neighbours are
     * 1, 3, 4, 6, 3, 1, 8, 1, 1, 2, 5, 11 and 13, yet each value still exceeds the one above it.
     */
    public static final int extraDrawable0 = 2131232963;
    public static final int extraDrawable1 = 2131232964;
    public static final int extraDrawable4 = 2131232967;
    public static final int extraDrawable8 = 2131232971;
    public static final int extraDrawableE = 2131232977;
    public static final int extraDrawableH = 2131232980;
    public static final int extraDrawableI = 2131232981;
    public static final int extraDrawableQ = 2131232989;
    public static final int extraDrawableR = 2131232990;
    public static final int extraDrawableS = 2131232991;
    public static final int extraDrawableU = 2131232993;
    public static final int extraDrawableZ = 2131232998;
    public static final int extraDrawableL9 = 2131233009;
    public static final int extraDrawableLK = 2131233022;
    /**
     * Declared without an initializer, so it is a blank final that the static block must assign
     * exactly once; it is not a constant expression, so readers load the field at runtime instead
     * of inlining it, and it cannot serve as a switch case label. Its value 2131233032 keeps the
     * ascending order, falling between extraDrawableLK at 2131233022 and the next field at
     * 2131233050.
     */
    public static final int extraDrawableLV;
    /**
     * Values 2131233050 to 2131233053 are consecutive, then 2131233054 and 2131233055 are skipped
     * before material_ic_keyboard_arrow_right_black_24dp at 2131233056.
     */
    public static final int material_ic_calendar_black_24dp = 2131233050;
    public static final int material_ic_clear_black_24dp = 2131233051;
    public static final int material_ic_edit_black_24dp = 2131233052;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233053;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233056;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131233057;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131233058;
    /**
     * Nine consecutive values from 2131233078 to 2131233086.
     */
    public static final int mtrl_dialog_background = 2131233078;
    public static final int mtrl_dropdown_arrow = 2131233079;
    public static final int mtrl_ic_arrow_drop_down = 2131233080;
    public static final int mtrl_ic_arrow_drop_up = 2131233081;
    public static final int mtrl_ic_cancel = 2131233082;
    public static final int mtrl_ic_error = 2131233083;
    public static final int mtrl_popupmenu_background = 2131233084;
    public static final int mtrl_popupmenu_background_dark = 2131233085;
    public static final int mtrl_tabs_default_indicator = 2131233086;
    /**
     * A lone value, 2131233105, between the run above and the run starting at 2131233119.
     */
    public static final int navigation_empty_icon = 2131233105;
    /**
     * Twelve consecutive values, 2131233119 to 2131233130.
     */
    public static final int notification_action_background = 2131233119;
    public static final int notification_bg = 2131233120;
    public static final int notification_bg_low = 2131233121;
    public static final int notification_bg_low_normal = 2131233122;
    public static final int notification_bg_low_pressed = 2131233123;
    public static final int notification_bg_normal = 2131233124;
    public static final int notification_bg_normal_pressed = 2131233125;
    public static final int notification_icon_background = 2131233126;
    public static final int notification_template_icon_bg = 2131233127;
    public static final int notification_template_icon_low_bg = 2131233128;
    public static final int notification_tile_bg = 2131233129;
    public static final int notify_panel_notification_icon_bg = 2131233130;
    /**
     * Two consecutive pairs, 2131233413 to 2131233414 and 2131233425 to 2131233426, close the list
     * with the largest numbers in the class.
     */
    public static final int test_custom_background = 2131233413;
    public static final int test_level_drawable = 2131233414;
    public static final int tooltip_frame_dark = 2131233425;
    public static final int tooltip_frame_light = 2131233426;

    // Assigned at class initialization instead of as a compile-time constant.
    static {
        extraDrawableLV = 2131233032;
    }

    /**
     * The private constructor blocks instantiation, since the class exists only for its static
     * fields.
     */
    private DrawableIds4() {}
}
