/*
 * Holds named int constants as public static final fields of a class that cannot be instantiated.
 * Most fields are initialized where they are declared, so they are compile-time constants: javac
 * copies the number into any class that reads them, and a changed value only reaches those classes
 * after they are recompiled. Seven fields are blank finals assigned in the static initializer at
 * the end. Those are read from this class at run time, trigger its initialization on first use,
 * and cannot be used as switch case labels or annotation values.
 */
package com.app.mobile1;

public final class ColorRes6 {
    /**
     * Declarations are not sorted by value (this one is larger than several that follow), so find
     * a constant by its name, not by where it sits in the list.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099661;

    /**
     * Blank final with no value here; its number is set in the static block below. Because it is
     * not a constant variable, callers read it at run time instead of inlining it.
     */
    public static final int colorAccentA2;

    public static final int colorAccentA3 = 2131099652;

    public static final int colorAccentA5 = 2131099654;

    public static final int colorAccentA6 = 2131099655;

    /**
     * Also a blank final assigned in the static block. To find its value, look there, not at this
     * line.
     */
    public static final int colorAccentAa;

    public static final int colorAccentAb = 2131099660;

    public static final int abc_background_cache_hint_selector_material_light = 2131099662;

    public static final int abc_btn_colored_borderless_text_material = 2131099663;

    /**
     * Blank final like the ones above. Turning it into an inline initializer would make it a
     * compile-time constant and change how callers compile against it.
     */
    public static final int colorAccentAc;

    public static final int abc_color_highlight_material = 2131099665;

    public static final int abc_decor_view_status_guard = 2131099666;

    public static final int abc_decor_view_status_guard_light = 2131099667;

    public static final int abc_hint_foreground_material_dark = 2131099668;

    public static final int abc_hint_foreground_material_light = 2131099669;

    public static final int accent_material_dark = 2131099687;

    public static final int accent_material_light = 2131099688;

    public static final int androidx_core_ripple_material_light = 2131099700;

    public static final int androidx_core_secondary_text_default_material_light = 2131099701;

    /**
     * Initialized inline even though its neighbours in the colorAccent series are split between
     * inline and static-block assignment. Which form a field uses decides whether callers inline
     * it.
     */
    public static final int colorAccentAd = 2131099689;

    public static final int background_material_dark = 2131099727;

    public static final int background_material_light = 2131099728;

    public static final int bright_foreground_material_dark = 2131099751;

    public static final int bright_foreground_material_light = 2131099752;

    public static final int button_material_dark = 2131099756;

    public static final int button_material_light = 2131099757;

    public static final int cardview_dark_background = 2131099774;

    public static final int cardview_light_background = 2131099775;

    public static final int cardview_shadow_end_color = 2131099776;

    public static final int cardview_shadow_start_color = 2131099777;

    public static final int design_box_stroke_color = 2131099824;

    public static final int design_error = 2131099851;

    public static final int dim_foreground_material_dark = 2131099867;

    public static final int dim_foreground_material_light = 2131099868;

    public static final int foreground_material_dark = 2131099940;

    public static final int foreground_material_light = 2131099941;

    public static final int material_blue_grey_800 = 2131100178;

    public static final int material_blue_grey_900 = 2131100179;

    public static final int material_blue_grey_950 = 2131100180;

    public static final int material_grey_300 = 2131100185;

    public static final int material_grey_50 = 2131100186;

    public static final int material_grey_600 = 2131100187;

    public static final int material_grey_800 = 2131100188;

    public static final int material_grey_850 = 2131100189;

    public static final int material_grey_900 = 2131100190;

    public static final int colorAccentAm = 2131099698;

    /**
     * Blank final, assigned once in the static block.
     */
    public static final int colorAccentAn;

    public static final int colorAccentAo = 2131099702;

    public static final int colorAccentAp = 2131099703;

    public static final int colorAccentAv = 2131099708;

    public static final int colorAccentAw = 2131099709;

    /**
     * Blank final. This field, the next two and the ones above are the only fields without an
     * inline initializer.
     */
    public static final int colorAccentAx;

    public static final int colorAccentAy;

    public static final int colorAccentD6;

    public static final int colorAccentDb = 2131099819;

    public static final int colorAccentDd = 2131099821;

    public static final int checkbox_themeable_attribute_color = 2131099785;

    public static final int colorAccentAg = 2131099692;

    public static final int colorAccentAj = 2131099695;

    public static final int colorAccentAk = 2131099696;

    public static final int abc_btn_colored_text_material = 2131099664;

    public static final int abc_primary_text_disable_only_material_dark = 2131099670;

    public static final int abc_primary_text_disable_only_material_light = 2131099671;

    public static final int abc_primary_text_material_dark = 2131099672;

    public static final int abc_primary_text_material_light = 2131099673;

    public static final int abc_search_url_text = 2131099674;

    public static final int abc_search_url_text_normal = 2131099675;

    public static final int abc_search_url_text_pressed = 2131099676;

    public static final int abc_search_url_text_selected = 2131099677;

    public static final int abc_secondary_text_material_dark = 2131099678;

    public static final int abc_secondary_text_material_light = 2131099679;

    public static final int abc_tint_btn_checkable = 2131099680;

    public static final int abc_tint_default = 2131099681;

    public static final int abc_tint_edittext = 2131099682;

    public static final int abc_tint_seek_thumb = 2131099683;

    public static final int abc_tint_spinner = 2131099684;

    public static final int abc_tint_switch_track = 2131099685;

    public static final int background_floating_material_dark = 2131099725;

    public static final int background_floating_material_light = 2131099726;

    public static final int bright_foreground_disabled_material_dark = 2131099747;

    public static final int bright_foreground_disabled_material_light = 2131099748;

    public static final int bright_foreground_inverse_material_dark = 2131099749;

    public static final int bright_foreground_inverse_material_light = 2131099750;

    public static final int design_bottom_navigation_shadow_color = 2131099823;

    public static final int design_dark_default_color_background = 2131099825;

    public static final int design_dark_default_color_error = 2131099826;

    public static final int design_dark_default_color_on_background = 2131099827;

    public static final int design_dark_default_color_on_error = 2131099828;

    public static final int design_dark_default_color_on_primary = 2131099829;

    public static final int design_dark_default_color_on_secondary = 2131099830;

    public static final int design_dark_default_color_on_surface = 2131099831;

    public static final int design_dark_default_color_primary = 2131099832;

    public static final int design_dark_default_color_primary_dark = 2131099833;

    public static final int design_dark_default_color_primary_variant = 2131099834;

    public static final int design_dark_default_color_secondary = 2131099835;

    public static final int design_dark_default_color_secondary_variant = 2131099836;

    public static final int design_dark_default_color_surface = 2131099837;

    public static final int design_default_color_background = 2131099838;

    public static final int design_default_color_error = 2131099839;

    public static final int design_default_color_on_background = 2131099840;

    public static final int design_default_color_on_error = 2131099841;

    public static final int design_default_color_on_primary = 2131099842;

    public static final int design_default_color_on_secondary = 2131099843;

    public static final int design_default_color_on_surface = 2131099844;

    public static final int design_default_color_primary = 2131099845;

    public static final int design_default_color_primary_dark = 2131099846;

    public static final int design_default_color_primary_variant = 2131099847;

    public static final int design_default_color_secondary = 2131099848;

    public static final int design_default_color_secondary_variant = 2131099849;

    public static final int design_default_color_surface = 2131099850;

    public static final int design_fab_shadow_end_color = 2131099852;

    public static final int design_fab_shadow_mid_color = 2131099853;

    public static final int design_fab_shadow_start_color = 2131099854;

    public static final int design_fab_stroke_end_inner_color = 2131099855;

    public static final int design_fab_stroke_end_outer_color = 2131099856;

    public static final int design_fab_stroke_top_inner_color = 2131099857;

    public static final int design_fab_stroke_top_outer_color = 2131099858;

    public static final int design_icon_tint = 2131099859;

    public static final int design_snackbar_background_color = 2131099860;

    public static final int dim_foreground_disabled_material_dark = 2131099865;

    public static final int dim_foreground_disabled_material_light = 2131099866;

    public static final int error_color_material_dark = 2131099912;

    public static final int error_color_material_light = 2131099913;

    public static final int highlighted_text_material_dark = 2131100006;

    public static final int highlighted_text_material_light = 2131100007;

    public static final int material_deep_teal_200 = 2131100182;

    public static final int material_deep_teal_500 = 2131100183;

    public static final int material_grey_100 = 2131100184;

    public static final int material_on_background_disabled = 2131100191;

    public static final int material_on_background_emphasis_high_type = 2131100192;

    public static final int material_on_background_emphasis_medium = 2131100193;

    public static final int material_on_primary_disabled = 2131100194;

    public static final int material_on_primary_emphasis_high_type = 2131100195;

    public static final int material_on_primary_emphasis_medium = 2131100196;

    public static final int material_on_surface_disabled = 2131100197;

    public static final int material_on_surface_emphasis_high_type = 2131100198;

    public static final int material_on_surface_emphasis_medium = 2131100199;

    public static final int material_on_surface_stroke = 2131100200;

    public static final int material_slider_active_tick_marks_color = 2131100201;

    public static final int material_slider_active_track_color = 2131100202;

    public static final int material_slider_halo_color = 2131100203;

    public static final int material_slider_inactive_tick_marks_color = 2131100204;

    public static final int material_slider_inactive_track_color = 2131100205;

    public static final int material_slider_thumb_color = 2131100206;

    public static final int mtrl_bottom_nav_colored_item_tint = 2131100231;

    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100232;

    public static final int mtrl_bottom_nav_item_tint = 2131100233;

    public static final int mtrl_bottom_nav_ripple_color = 2131100234;

    public static final int mtrl_btn_bg_color_selector = 2131100235;

    public static final int mtrl_btn_ripple_color = 2131100236;

    public static final int mtrl_btn_stroke_color_selector = 2131100237;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100238;

    public static final int mtrl_btn_text_btn_ripple_color = 2131100239;

    public static final int mtrl_btn_text_color_disabled = 2131100240;

    public static final int mtrl_btn_text_color_selector = 2131100241;

    public static final int mtrl_btn_transparent_bg_color = 2131100242;

    public static final int mtrl_calendar_item_stroke_color = 2131100243;

    public static final int mtrl_calendar_selected_range = 2131100244;

    public static final int mtrl_card_view_foreground = 2131100245;

    public static final int mtrl_card_view_ripple = 2131100246;

    public static final int mtrl_chip_background_color = 2131100247;

    public static final int mtrl_chip_close_icon_tint = 2131100248;

    public static final int mtrl_chip_surface_color = 2131100249;

    public static final int mtrl_chip_text_color = 2131100250;

    public static final int mtrl_choice_chip_background_color = 2131100251;

    public static final int mtrl_choice_chip_ripple_color = 2131100252;

    public static final int mtrl_choice_chip_text_color = 2131100253;

    public static final int mtrl_error = 2131100254;

    public static final int mtrl_fab_bg_color_selector = 2131100255;

    public static final int mtrl_fab_icon_text_color_selector = 2131100256;

    public static final int mtrl_fab_ripple_color = 2131100257;

    public static final int mtrl_filled_background_color = 2131100258;

    public static final int mtrl_filled_icon_tint = 2131100259;

    public static final int mtrl_filled_stroke_color = 2131100260;

    public static final int mtrl_indicator_text_color = 2131100261;

    public static final int mtrl_navigation_item_background_color = 2131100262;

    public static final int mtrl_navigation_item_icon_tint = 2131100263;

    public static final int mtrl_navigation_item_text_color = 2131100264;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100265;

    public static final int mtrl_outlined_icon_tint = 2131100267;

    public static final int mtrl_outlined_stroke_color = 2131100268;

    public static final int mtrl_popupmenu_overlay_color = 2131100269;

    public static final int mtrl_scrim_color = 2131100270;

    public static final int mtrl_tabs_colored_ripple_color = 2131100271;

    public static final int mtrl_tabs_icon_color_selector = 2131100272;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131100273;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131100274;

    public static final int mtrl_tabs_ripple_color = 2131100275;

    public static final int mtrl_text_btn_text_color_selector = 2131100276;

    public static final int mtrl_textinput_default_box_stroke_color = 2131100277;

    public static final int mtrl_textinput_disabled_color = 2131100278;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131100279;

    public static final int mtrl_textinput_focused_box_stroke_color = 2131100280;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100281;

    public static final int notification_action_color_filter = 2131100313;

    public static final int notification_icon_bg_color = 2131100314;

    public static final int primary_dark_material_dark = 2131100405;

    public static final int primary_dark_material_light = 2131100406;

    public static final int primary_material_dark = 2131100407;

    public static final int primary_material_light = 2131100408;

    public static final int primary_text_default_material_dark = 2131100409;

    public static final int primary_text_default_material_light = 2131100410;

    public static final int primary_text_disabled_material_dark = 2131100411;

    public static final int primary_text_disabled_material_light = 2131100412;

    public static final int radiobutton_themeable_attribute_color = 2131100513;

    public static final int ripple_material_dark = 2131100527;

    public static final int ripple_material_light = 2131100528;

    public static final int secondary_text_default_material_dark = 2131100568;

    public static final int secondary_text_default_material_light = 2131100569;

    public static final int secondary_text_disabled_material_dark = 2131100570;

    public static final int secondary_text_disabled_material_light = 2131100571;

    public static final int switch_thumb_disabled_material_dark = 2131100594;

    public static final int switch_thumb_disabled_material_light = 2131100595;

    public static final int switch_thumb_material_dark = 2131100596;

    public static final int switch_thumb_material_light = 2131100597;

    public static final int switch_thumb_normal_material_dark = 2131100598;

    public static final int switch_thumb_normal_material_light = 2131100599;

    public static final int test_mtrl_calendar_day = 2131100619;

    public static final int test_mtrl_calendar_day_selected = 2131100620;

    public static final int tooltip_background_dark = 2131100631;

    public static final int tooltip_background_light = 2131100632;

    static {
        // Assigns each of the seven blank finals exactly once. Java rejects a missing or repeated
        // assignment, so adding or removing a blank final field here must be matched by a line in
        // this block. None of these lines reads another field, so their order does not matter.
        colorAccentA2 = 2131099651;
        colorAccentAa = 2131099659;
        colorAccentAc = 2131099686;
        colorAccentAn = 2131099699;
        colorAccentAx = 2131099710;
        colorAccentAy = 2131099711;
        colorAccentD6 = 2131099815;
    }

    /**
     * Private and empty, so no instance can be created from outside. Every member is static and is
     * reached through the class name.
     */
    private ColorRes6() {
    }
}
