/*
 * Holds drawable resource identifiers as static final int fields on a class that is never
 * instantiated. Most fields get literal constant values, seven are blank finals filled in by the
 * static block, and of copies R.drawable.of. A field with a literal initializer is a compile-time
 * constant that the compiler copies into any class using it, so changing its value needs those
 * classes recompiled; the blank finals are read from this class at run time.
 */
package com.app.mobile1;

/**
 * Every literal value shown is distinct, and read in declaration order, with the static-block
 * values taken at their field positions, the values only increase.
 */
public final class DrawableResources {

    /**
     * The abc_ fields run from 0x7f080013 to 0x7f080061; values are not all adjacent, for example
     * 0x7f080051 is followed by 0x7f080054 and 0x7f080058 by 0x7f08005c, so neighbours by name are
     * not always neighbours by value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080013;

    public static final int abc_action_bar_item_background_material = 0x7f080014;

    public static final int abc_btn_borderless_material = 0x7f080015;

    public static final int abc_btn_check_material = 0x7f080016;

    public static final int abc_btn_check_material_anim = 0x7f080017;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080018;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080019;

    public static final int abc_btn_colored_material = 0x7f08001a;

    public static final int abc_btn_default_mtrl_shape = 0x7f08001b;

    public static final int abc_btn_radio_material = 0x7f08001c;

    public static final int abc_btn_radio_material_anim = 0x7f08001d;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001e;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001f;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080020;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080021;

    public static final int abc_cab_background_internal_bg = 0x7f080022;

    public static final int abc_cab_background_top_material = 0x7f080023;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080024;

    public static final int abc_control_background_material = 0x7f080025;

    public static final int abc_dialog_material_background = 0x7f080026;

    public static final int abc_edit_text_material = 0x7f080027;

    public static final int abc_ic_ab_back_material = 0x7f080028;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080029;

    public static final int abc_ic_clear_material = 0x7f08002a;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002b;

    public static final int abc_ic_go_search_api_material = 0x7f08002c;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002d;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002e;

    public static final int abc_ic_menu_overflow_material = 0x7f08002f;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080030;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080031;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080032;

    public static final int abc_ic_search_api_material = 0x7f080033;

    public static final int abc_ic_voice_search_api_material = 0x7f080034;

    public static final int abc_item_background_holo_dark = 0x7f080035;

    public static final int abc_item_background_holo_light = 0x7f080036;

    public static final int abc_list_divider_material = 0x7f080037;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080038;

    public static final int abc_list_focused_holo = 0x7f080039;

    public static final int abc_list_longpressed_holo = 0x7f08003a;

    public static final int abc_list_pressed_holo_dark = 0x7f08003b;

    public static final int abc_list_pressed_holo_light = 0x7f08003c;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003d;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f08003e;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f08003f;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080040;

    public static final int abc_list_selector_holo_dark = 0x7f080041;

    public static final int abc_list_selector_holo_light = 0x7f080042;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080043;

    public static final int abc_popup_background_mtrl_mult = 0x7f080044;

    public static final int abc_ratingbar_indicator_material = 0x7f080045;

    public static final int abc_ratingbar_material = 0x7f080046;

    public static final int abc_ratingbar_small_material = 0x7f080047;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080048;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080049;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004a;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004b;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004c;

    public static final int abc_seekbar_thumb_material = 0x7f08004d;

    public static final int abc_seekbar_tick_mark_material = 0x7f08004e;

    public static final int abc_seekbar_track_material = 0x7f08004f;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080050;

    public static final int abc_spinner_textfield_background_material = 0x7f080051;

    public static final int abc_switch_thumb_material = 0x7f080054;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080055;

    public static final int abc_tab_indicator_material = 0x7f080056;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080057;

    public static final int abc_text_cursor_material = 0x7f080058;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005c;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f08005d;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005e;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005f;

    public static final int abc_textfield_search_material = 0x7f080060;

    public static final int abc_vector_test = 0x7f080061;

    /**
     * The avd_ and btn_ fields lie between 0x7f080075 and 0x7f0800a9; the checkbox group ends at
     * 0x7f0800a4 and the radio group starts at 0x7f0800a6.
     */
    public static final int avd_hide_password = 0x7f080075;

    public static final int avd_show_password = 0x7f080076;

    public static final int btn_checkbox_checked_mtrl = 0x7f0800a1;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a2;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a3;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a4;

    public static final int btn_radio_off_mtrl = 0x7f0800a6;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a7;

    public static final int btn_radio_on_mtrl = 0x7f0800a8;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a9;

    /**
     * The six design_ fields take the consecutive values 0x7f0802a7 through 0x7f0802ac.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0802a7;

    public static final int design_fab_background = 0x7f0802a8;

    public static final int design_ic_visibility = 0x7f0802a9;

    public static final int design_ic_visibility_off = 0x7f0802aa;

    public static final int design_password_eye = 0x7f0802ab;

    public static final int design_snackbar_background = 0x7f0802ac;

    /**
     * The ic_ fields below mix literal constants with blank finals; in value order this one, at
     * 0x7f080362, comes just before ic_camera, which the static block sets to 0x7f080363.
     */
    public static final int ic_arrow_drop_down_white_24dp = 0x7f080362;

    /**
     * Blank final: it has no initializer, so the compiler demands exactly one assignment in the
     * static block, and because it is not a constant expression it cannot be a switch case label
     * and is not copied into other classes at compile time.
     */
    public static final int ic_camera;

    /**
     * Also a blank final, set to 0x7f080364 in the static block, one above ic_camera.
     */
    public static final int ic_check_white_18dp;

    public static final int ic_cross = 0x7f080368;

    public static final int ic_empty_dracula = 0x7f080369;

    public static final int ic_empty_zhihu = 0x7f08036a;

    /**
     * The three flash fields are blank finals assigned 0x7f08036c, 0x7f08036d and 0x7f08036e in
     * the static block, just below the literal ic_gif at 0x7f08036f.
     */
    public static final int ic_flash_auto;

    public static final int ic_flash_off;

    public static final int ic_flash_on;

    public static final int ic_gif = 0x7f08036f;

    public static final int ic_mtrl_checked_circle = 0x7f080375;

    public static final int ic_mtrl_chip_checked_black = 0x7f080376;

    public static final int ic_mtrl_chip_checked_circle = 0x7f080377;

    public static final int ic_mtrl_chip_close_circle = 0x7f080378;

    public static final int ic_photo = 0x7f080379;

    public static final int ic_photo_camera_white_24dp = 0x7f08037a;

    public static final int ic_play_circle_outline_white_48dp = 0x7f08037b;

    /**
     * Both preview radio fields are blank finals, assigned 0x7f08037c and 0x7f08037d in the static
     * block, directly after ic_play_circle_outline_white_48dp at 0x7f08037b.
     */
    public static final int ic_preview_radio_off;

    public static final int ic_preview_radio_on;

    /**
     * The material_ fields span 0x7f08091a to 0x7f080922, with keyboard_arrow_right at 0x7f080920
     * coming right after keyboard_arrow_left at 0x7f08091d.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f08091a;

    public static final int material_ic_clear_black_24dp = 0x7f08091b;

    public static final int material_ic_edit_black_24dp = 0x7f08091c;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08091d;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080920;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080921;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080922;

    /**
     * The mtrl_ fields are nine consecutive values from 0x7f080936 to 0x7f08093e.
     */
    public static final int mtrl_dialog_background = 0x7f080936;

    public static final int mtrl_dropdown_arrow = 0x7f080937;

    public static final int mtrl_ic_arrow_drop_down = 0x7f080938;

    public static final int mtrl_ic_arrow_drop_up = 0x7f080939;

    public static final int mtrl_ic_cancel = 0x7f08093a;

    public static final int mtrl_ic_error = 0x7f08093b;

    public static final int mtrl_popupmenu_background = 0x7f08093c;

    public static final int mtrl_popupmenu_background_dark = 0x7f08093d;

    public static final int mtrl_tabs_default_indicator = 0x7f08093e;

    public static final int navigation_empty_icon = 0x7f080951;

    /**
     * The notification and notify fields are twelve consecutive values from 0x7f08095f to
     * 0x7f08096a.
     */
    public static final int notification_action_background = 0x7f08095f;

    public static final int notification_bg = 0x7f080960;

    public static final int notification_bg_low = 0x7f080961;

    public static final int notification_bg_low_normal = 0x7f080962;

    public static final int notification_bg_low_pressed = 0x7f080963;

    public static final int notification_bg_normal = 0x7f080964;

    public static final int notification_bg_normal_pressed = 0x7f080965;

    public static final int notification_icon_background = 0x7f080966;

    public static final int notification_template_icon_bg = 0x7f080967;

    public static final int notification_template_icon_low_bg = 0x7f080968;

    public static final int notification_tile_bg = 0x7f080969;

    public static final int notify_panel_notification_icon_bg = 0x7f08096a;

    /**
     * test_custom_background and the two tooltip_frame fields sit at 0x7f080a85, 0x7f080a91 and
     * 0x7f080a92.
     */
    public static final int test_custom_background = 0x7f080a85;

    public static final int tooltip_frame_dark = 0x7f080a91;

    public static final int tooltip_frame_light = 0x7f080a92;

    /**
     * The twelve ucrop_ fields are consecutive, from 0x7f080aaa to 0x7f080ab5, the highest literal
     * value in the table.
     */
    public static final int ucrop_ic_angle = 0x7f080aaa;

    public static final int ucrop_ic_crop = 0x7f080aab;

    public static final int ucrop_ic_cross = 0x7f080aac;

    public static final int ucrop_ic_done = 0x7f080aad;

    public static final int ucrop_ic_next = 0x7f080aae;

    public static final int ucrop_ic_reset = 0x7f080aaf;

    public static final int ucrop_ic_rotate = 0x7f080ab0;

    public static final int ucrop_ic_scale = 0x7f080ab1;

    public static final int ucrop_shadow_upside = 0x7f080ab2;

    public static final int ucrop_vector_ic_crop = 0x7f080ab3;

    public static final int ucrop_vector_loader = 0x7f080ab4;

    public static final int ucrop_vector_loader_animated = 0x7f080ab5;

    static {
        // Runs once, during class initialization. Java runs static initializers and field
        // initializers in textual order, so this block finishes before of is set. Dropping any
        // assignment here leaves a blank final unassigned, and assigning one twice is also
        // rejected; both fail compilation.
        ic_camera = 0x7f080363;
        ic_check_white_18dp = 0x7f080364;
        ic_flash_auto = 0x7f08036c;
        ic_flash_off = 0x7f08036d;
        ic_flash_on = 0x7f08036e;
        ic_preview_radio_off = 0x7f08037c;
        ic_preview_radio_on = 0x7f08037d;
    }

    /**
     * Private and empty, so no instance is created and the fields are reached only through the
     * class.
     */
    private DrawableResources() {
    }

    /**
     * Not a literal: its value is read from R.drawable.of, so it always equals that field, and it
     * is set last, after the static block.
     */
    public static final int of = R.drawable.of;
}
