/*
 * Holds int color identifiers as named static constants, so other code can refer to a color by
 * name rather than by a bare number. The fields fall into three groups. The first is literal
 * values whose numbers rise line by line. The second is a smaller colorSlot set, in which two
 * fields get their values in a static block. The last copies each value from the same-named field
 * of R.color. The class keeps no other state and cannot be instantiated, so callers only read
 * fields and no order of calls matters.
 */
package com.app.mobile1;

/**
 * Final with a private constructor, so it is used only through its static fields. A static final
 * int with a literal initializer is a compile-time constant, which the compiler copies into every
 * class that reads it. Changing such a value here therefore reaches other classes only once they
 * are compiled again.
 */
public final class ColorIds {
     /**
      * The first block, from here to tooltip_background_light, is sorted by name, comparing
      * characters by code so that '_' sorts before lowercase letters. The values rise in the same
      * order, from 0x7f06000d here to 0x7f0603d8 at the end. A new entry keeps both orders only if
      * its name and its value fit the same slot.
      */
     public static final int abc_background_cache_hint_selector_material_dark    = 0x7f06000d;
     /**
      * In this block, every name ending in _dark whose stem also appears with _light has a _light
      * value exactly one higher. Examples are 0x7f06000d and 0x7f06000e here, and 0x7f0603d7 and
      * 0x7f0603d8 for tooltip_background.
      */
     public static final int abc_background_cache_hint_selector_material_light   = 0x7f06000e;
     public static final int abc_btn_colored_borderless_text_material             = 0x7f06000f;
     public static final int abc_btn_colored_text_material                         = 0x7f060010;
     public static final int abc_color_highlight_material                           = 0x7f060011;
     /**
      * This stem comes only as a plain name and a _light form, 0x7f060012 and 0x7f060013; there is
      * no _dark form in this class.
      */
     public static final int abc_decor_view_status_guard                             = 0x7f060012;
     public static final int abc_decor_view_status_guard_light                       = 0x7f060013;
     public static final int abc_hint_foreground_material_dark                       = 0x7f060014;
     public static final int abc_hint_foreground_material_light                      = 0x7f060015;
     public static final int abc_primary_text_disable_only_material_dark            = 0x7f060016;
     public static final int abc_primary_text_disable_only_material_light           = 0x7f060017;
     public static final int abc_primary_text_material_dark                         = 0x7f060018;
     public static final int abc_primary_text_material_light                       = 0x7f060019;
     /**
      * The plain name and its _normal, _pressed and _selected forms take four consecutive values,
      * 0x7f06001a through 0x7f06001d, in that name order.
      */
     public static final int abc_search_url_text                                     = 0x7f06001a;
     public static final int abc_search_url_text_normal                             = 0x7f06001b;
     public static final int abc_search_url_text_pressed                             = 0x7f06001c;
     public static final int abc_search_url_text_selected                           = 0x7f06001d;
     public static final int abc_secondary_text_material_dark                        = 0x7f06001e;
     public static final int abc_secondary_text_material_light                        = 0x7f06001f;
     public static final int abc_tint_btn_checkable                                    = 0x7f060020;
     public static final int abc_tint_default                                          = 0x7f060021;
     public static final int abc_tint_edittext                                          = 0x7f060022;
     public static final int abc_tint_seek_thumb                                        = 0x7f060023;
     public static final int abc_tint_spinner                                            = 0x7f060024;
     public static final int abc_tint_switch_track                                      = 0x7f060025;
     /**
      * Values need not be consecutive: the step from 0x7f060025 on the line above to 0x7f060027
      * here skips 0x7f060026, and no literal in this class holds that value.
      */
     public static final int accent_material_dark                                      = 0x7f060027;
     public static final int accent_material_light                                    = 0x7f060028;
     /**
      * Another gap: after 0x7f060028 the next value is 0x7f060034, so the eleven values 0x7f060029
      * to 0x7f060033 have no literal name in this class.
      */
     public static final int androidx_core_ripple_material_light                     = 0x7f060034;
     public static final int androidx_core_secondary_text_default_material_light      = 0x7f060035;
     public static final int background_floating_material_dark                      = 0x7f06004d;
     public static final int background_floating_material_light                    = 0x7f06004e;
     public static final int background_material_dark                               = 0x7f06004f;
     public static final int background_material_light                             = 0x7f060050;
     public static final int bright_foreground_disabled_material_dark               = 0x7f060063;
     public static final int bright_foreground_disabled_material_light             = 0x7f060064;
     public static final int bright_foreground_inverse_material_dark               = 0x7f060065;
     public static final int bright_foreground_inverse_material_light              = 0x7f060066;
     public static final int bright_foreground_material_dark                      = 0x7f060067;
     public static final int bright_foreground_material_light                    = 0x7f060068;
     public static final int button_material_dark                                  = 0x7f06006c;
     public static final int button_material_light                                = 0x7f06006d;
     /**
      * These cardview names put dark and light inside the name rather than as a suffix, so they
      * are not a _dark/_light pair, yet their values 0x7f06007e and 0x7f06007f still differ by
      * one.
      */
     public static final int cardview_dark_background                             = 0x7f06007e;
     public static final int cardview_light_background                            = 0x7f06007f;
     public static final int cardview_shadow_end_color                            = 0x7f060080;
     public static final int cardview_shadow_start_color                          = 0x7f060081;
     public static final int checkbox_themeable_attribute_color                   = 0x7f060089;
     public static final int design_bottom_navigation_shadow_color                = 0x7f0600af;
     public static final int design_box_stroke_color                               = 0x7f0600b0;
     /**
      * The thirteen design_dark_default_color_ fields, 0x7f0600b1 to 0x7f0600bd, list the same
      * suffixes in the same order as the thirteen design_default_color_ fields below. Each default
      * value is therefore the dark one plus 13: background, for example, is 0x7f0600b1 in the dark
      * set and 0x7f0600be in the default set.
      */
     public static final int design_dark_default_color_background                 = 0x7f0600b1;
     public static final int design_dark_default_color_error                       = 0x7f0600b2;
     public static final int design_dark_default_color_on_background               = 0x7f0600b3;
     public static final int design_dark_default_color_on_error                   = 0x7f0600b4;
     public static final int design_dark_default_color_on_primary                 = 0x7f0600b5;
     public static final int design_dark_default_color_on_secondary               = 0x7f0600b6;
     public static final int design_dark_default_color_on_surface                = 0x7f0600b7;
     public static final int design_dark_default_color_primary                    = 0x7f0600b8;
     public static final int design_dark_default_color_primary_dark               = 0x7f0600b9;
     public static final int design_dark_default_color_primary_variant            = 0x7f0600ba;
     public static final int design_dark_default_color_secondary                  = 0x7f0600bb;
     public static final int design_dark_default_color_secondary_variant          = 0x7f0600bc;
     public static final int design_dark_default_color_surface                   = 0x7f0600bd;
     /**
      * The default set runs from 0x7f0600be to 0x7f0600ca, and design_error continues at
      * 0x7f0600cb with no gap.
      */
     public static final int design_default_color_background                    = 0x7f0600be;
     public static final int design_default_color_error                        = 0x7f0600bf;
     public static final int design_default_color_on_background              = 0x7f0600c0;
     public static final int design_default_color_on_error                   = 0x7f0600c1;
     public static final int design_default_color_on_primary                 = 0x7f0600c2;
     public static final int design_default_color_on_secondary               = 0x7f0600c3;
     public static final int design_default_color_on_surface                = 0x7f0600c4;
     public static final int design_default_color_primary                    = 0x7f0600c5;
     public static final int design_default_color_primary_dark               = 0x7f0600c6;
     public static final int design_default_color_primary_variant            = 0x7f0600c7;
     public static final int design_default_color_secondary                  = 0x7f0600c8;
     public static final int design_default_color_secondary_variant          = 0x7f0600c9;
     public static final int design_default_color_surface                   = 0x7f0600ca;
     public static final int design_error                                    = 0x7f0600cb;
     /**
      * The shadow names sort as end, mid, start, so their values rise in that order, 0x7f0600cc,
      * 0x7f0600cd, 0x7f0600ce, rather than from start to end.
      */
     public static final int design_fab_shadow_end_color                    = 0x7f0600cc;
     public static final int design_fab_shadow_mid_color                    = 0x7f0600cd;
     public static final int design_fab_shadow_start_color                  = 0x7f0600ce;
     public static final int design_fab_stroke_end_inner_color              = 0x7f0600cf;
     public static final int design_fab_stroke_end_outer_color              = 0x7f0600d0;
     public static final int design_fab_stroke_top_inner_color              = 0x7f0600d1;
     public static final int design_fab_stroke_top_outer_color              = 0x7f0600d2;
     public static final int design_icon_tint                               = 0x7f0600d3;
     public static final int design_snackbar_background_color               = 0x7f0600d4;
     public static final int dim_foreground_disabled_material_dark          = 0x7f0600d9;
     public static final int dim_foreground_disabled_material_light         = 0x7f0600da;
     public static final int dim_foreground_material_dark                  = 0x7f0600db;
     public static final int dim_foreground_material_light                = 0x7f0600dc;
     public static final int error_color_material_dark                    = 0x7f060108;
     public static final int error_color_material_light                  = 0x7f060109;
     public static final int foreground_material_dark                   = 0x7f060124;
     public static final int foreground_material_light                  = 0x7f060125;
    public static final  int highlighted_text_material_dark = 0x7f060166;
    public static final  int highlighted_text_material_light = 0x7f060167;
    /**
     * From 0x7f060167 on the line above, the values jump to 0x7f060212 here. The colorSlot
     * literals from 0x7f0601e4 to 0x7f060205 lie inside this gap, so none of them equals a value
     * in this block.
     */
    public static final  int material_blue_grey_800 = 0x7f060212;
    public static final  int material_blue_grey_900 = 0x7f060213;
    public static final  int material_blue_grey_950 = 0x7f060214;
    public static final  int material_cursor_color = 0x7f060215;
    public static final  int material_deep_teal_200 = 0x7f060216;
    public static final  int material_deep_teal_500 = 0x7f060217;
    public static final  int material_grey_100 = 0x7f060218;
    public static final  int material_grey_300 = 0x7f060219;
    /**
     * Because sorting compares text, material_grey_50 at 0x7f06021a comes after material_grey_300
     * at 0x7f060219, not before material_grey_100 at 0x7f060218.
     */
    public static final  int material_grey_50 = 0x7f06021a;
    public static final  int material_grey_600 = 0x7f06021b;
    public static final  int material_grey_800 = 0x7f06021c;
    public static final  int material_grey_850 = 0x7f06021d;
    public static final  int material_grey_900 = 0x7f06021e;
    public static final  int material_on_background_disabled = 0x7f06021f;
    public static final  int material_on_background_emphasis_high_type = 0x7f060220;
    public static final  int material_on_background_emphasis_medium = 0x7f060221;
    public static final  int material_on_primary_disabled = 0x7f060222;
    public static final  int material_on_primary_emphasis_high_type = 0x7f060223;
    public static final  int material_on_primary_emphasis_medium = 0x7f060224;
    public static final  int material_on_surface_disabled = 0x7f060225;
    public static final  int material_on_surface_emphasis_high_type = 0x7f060226;
    public static final  int material_on_surface_emphasis_medium = 0x7f060227;
    public static final  int material_on_surface_stroke = 0x7f060228;
    /**
     * The six slider fields take consecutive values, 0x7f060229 to 0x7f06022e, in name order.
     */
    public static final  int material_slider_active_tick_marks_color = 0x7f060229;
    public static final  int material_slider_active_track_color = 0x7f06022a;
    public static final  int material_slider_halo_color = 0x7f06022b;
    public static final  int material_slider_inactive_tick_marks_color = 0x7f06022c;
    public static final  int material_slider_inactive_track_color = 0x7f06022d;
    public static final  int material_slider_thumb_color = 0x7f06022e;
    public static final  int material_timepicker_button_background = 0x7f06022f;
    public static final  int material_timepicker_button_stroke = 0x7f060230;
    /**
     * clock_text_color sorts before clockface because '_' has a lower character code than 'f', so
     * it gets the lower value: 0x7f060231 against 0x7f060232.
     */
    public static final  int material_timepicker_clock_text_color = 0x7f060231;
    public static final  int material_timepicker_clockface = 0x7f060232;
    public static final  int material_timepicker_modebutton_tint = 0x7f060233;
    /**
     * The mtrl_ block starts at 0x7f060247, which leaves 0x7f060234 to 0x7f060246 without a
     * literal name after material_timepicker_modebutton_tint.
     */
    public static final  int mtrl_bottom_nav_colored_item_tint = 0x7f060247;
    public static final  int mtrl_bottom_nav_colored_ripple_color = 0x7f060248;
    public static final  int mtrl_bottom_nav_item_tint = 0x7f060249;
    public static final  int mtrl_bottom_nav_ripple_color = 0x7f06024a;
    public static final  int mtrl_btn_bg_color_selector = 0x7f06024b;
    public static final  int mtrl_btn_ripple_color = 0x7f06024c;
    public static final  int mtrl_btn_stroke_color_selector = 0x7f06024d;
    public static final  int mtrl_btn_text_btn_bg_color_selector = 0x7f06024e;
    public static final  int mtrl_btn_text_btn_ripple_color = 0x7f06024f;
    public static final  int mtrl_btn_text_color_disabled = 0x7f060250;
    public static final  int mtrl_btn_text_color_selector = 0x7f060251;
    public static final  int mtrl_btn_transparent_bg_color = 0x7f060252;
    public static final  int mtrl_calendar_item_stroke_color = 0x7f060253;
    public static final  int mtrl_calendar_selected_range = 0x7f060254;
    public static final  int mtrl_card_view_foreground = 0x7f060255;
    public static final  int mtrl_card_view_ripple = 0x7f060256;
    public static final  int mtrl_chip_background_color = 0x7f060257;
    public static final  int mtrl_chip_close_icon_tint = 0x7f060258;
    public static final  int mtrl_chip_surface_color = 0x7f060259;
    public static final  int mtrl_chip_text_color = 0x7f06025a;
    public static final  int mtrl_choice_chip_background_color = 0x7f06025b;
    public static final  int mtrl_choice_chip_ripple_color = 0x7f06025c;
    public static final  int mtrl_choice_chip_text_color = 0x7f06025d;
    public static final  int mtrl_error = 0x7f06025e;
    public static final  int mtrl_fab_bg_color_selector = 0x7f06025f;
    public static final  int mtrl_fab_icon_text_color_selector = 0x7f060260;
    public static final  int mtrl_fab_ripple_color = 0x7f060261;
    public static final  int mtrl_filled_background_color = 0x7f060262;
    public static final  int mtrl_filled_icon_tint = 0x7f060263;
    public static final  int mtrl_filled_stroke_color = 0x7f060264;
    public static final  int mtrl_indicator_text_color = 0x7f060265;
    public static final  int mtrl_navigation_item_background_color = 0x7f060266;
    public static final  int mtrl_navigation_item_icon_tint = 0x7f060267;
    public static final  int mtrl_navigation_item_text_color = 0x7f060268;
    public static final  int mtrl_on_primary_text_btn_text_color_selector = 0x7f060269;
    public static final  int mtrl_on_surface_ripple_color = 0x7f06026a;
    public static final  int mtrl_outlined_icon_tint = 0x7f06026b;
    public static final  int mtrl_outlined_stroke_color = 0x7f06026c;
    public static final  int mtrl_popupmenu_overlay_color = 0x7f06026d;
    public static final  int mtrl_scrim_color = 0x7f06026e;
    public static final  int mtrl_tabs_colored_ripple_color = 0x7f06026f;
    public static final  int mtrl_tabs_icon_color_selector = 0x7f060270;
    /**
     * tabs_icon_color_selector_colored follows tabs_icon_color_selector because a name that starts
     * with a shorter name sorts after it; their values are 0x7f060270 and 0x7f060271.
     */
    public static final  int mtrl_tabs_icon_color_selector_colored = 0x7f060271;
    public static final  int mtrl_tabs_legacy_text_color_selector = 0x7f060272;
    public static final  int mtrl_tabs_ripple_color = 0x7f060273;
    public static final  int mtrl_text_btn_text_color_selector = 0x7f060274;
    public static final  int mtrl_textinput_default_box_stroke_color = 0x7f060275;
    public static final  int mtrl_textinput_disabled_color = 0x7f060276;
    public static final  int mtrl_textinput_filled_box_default_background_color = 0x7f060277;
    public static final  int mtrl_textinput_focused_box_stroke_color = 0x7f060278;
    public static final  int mtrl_textinput_hovered_box_stroke_color = 0x7f060279;
    public static final  int notification_action_color_filter = 0x7f060299;
    public static final  int notification_icon_bg_color = 0x7f06029a;
    /**
     * primary_dark_material_ names sort before primary_material_ because "dark" precedes
     * "material", so they hold 0x7f0602f5 and 0x7f0602f6, below 0x7f0602f7.
     */
    public static final  int primary_dark_material_dark = 0x7f0602f5;
    public static final  int primary_dark_material_light = 0x7f0602f6;
    public static final  int primary_material_dark = 0x7f0602f7;
    public static final  int primary_material_light = 0x7f0602f8;
    public static final  int primary_text_default_material_dark = 0x7f0602f9;
    public static final  int primary_text_default_material_light = 0x7f0602fa;
    public static final  int primary_text_disabled_material_dark = 0x7f0602fb;
    public static final  int primary_text_disabled_material_light = 0x7f0602fc;
    public static final  int radiobutton_themeable_attribute_color = 0x7f060361;
    public static final  int ripple_material_dark = 0x7f06036f;
    public static final  int ripple_material_light = 0x7f060370;
    public static final  int secondary_text_default_material_dark = 0x7f060398;
    public static final  int secondary_text_default_material_light = 0x7f060399;
    public static final  int secondary_text_disabled_material_dark = 0x7f06039a;
    public static final  int secondary_text_disabled_material_light = 0x7f06039b;
    public static final  int switch_thumb_disabled_material_dark = 0x7f0603b2;
    public static final  int switch_thumb_disabled_material_light = 0x7f0603b3;
    public static final  int switch_thumb_material_dark = 0x7f0603b4;
    public static final  int switch_thumb_material_light = 0x7f0603b5;
    public static final  int switch_thumb_normal_material_dark = 0x7f0603b6;
    public static final  int switch_thumb_normal_material_light = 0x7f0603b7;
    public static final  int test_mtrl_calendar_day = 0x7f0603cb;
    public static final  int test_mtrl_calendar_day_selected = 0x7f0603cc;
    public static final  int tooltip_background_dark = 0x7f0603d7;
    /**
     * 0x7f0603d8 is the highest literal in the class; every colorSlot literal is lower.
     */
    public static final  int tooltip_background_light = 0x7f0603d8;

    /**
     * colorSlot9 is a blank final: it has no initializer and gets 0x7f06000a in the static block
     * below. Unlike the fields with literal initializers, it is not a compile-time constant.
     * Readers therefore load it at run time instead of copying the number, and it cannot serve as
     * a case label in a switch. Its value is below 0x7f06000d, the smallest in the first block.
     */
    public static final  int colorSlot9;
    /**
     * The colorSlotL literals run from 0x7f0601e4 to 0x7f060205, inside the first block's gap
     * between 0x7f060167 and 0x7f060212, so none repeats a value there. Gaps among them have no
     * name here, such as 0x7f0601e6 and 0x7f0601e7 between L1 and L4.
     */
    public static final  int colorSlotL0 = 0x7f0601e4;
    public static final  int colorSlotL1 = 0x7f0601e5;
    public static final  int colorSlotL4 = 0x7f0601e8;
    public static final  int colorSlotL7 = 0x7f0601eb;
    public static final  int colorSlotL8 = 0x7f0601ec;
    public static final  int colorSlotLh = 0x7f0601f4;
    public static final  int colorSlotLi = 0x7f0601f5;
    /**
     * colorSlotLr is also a blank final, set to 0x7f0601fe in the static block. This list is
     * therefore not in value order: Lr's 0x7f0601fe comes before Lq at 0x7f0601fd.
     */
    public static final  int colorSlotLr;
    public static final  int colorSlotLq = 0x7f0601fd;
    public static final  int colorSlotLs = 0x7f0601ff;
    public static final  int colorSlotLu = 0x7f060200;
    public static final  int colorSlotLz = 0x7f060205;

    static {
        // The static block runs once, when the class is initialized and before any other class can
        // read these two fields. Each blank final must be assigned exactly once here, or the class
        // does not compile.
        colorSlot9 = 0x7f06000a;
        colorSlotLr = 0x7f0601fe;
    }

    /**
     * The private constructor stops instances from being made; nothing in the class calls it.
     */
    private ColorIds() {}

     /**
      * Each field in this last group takes its value from the same-named field of R.color. Since
      * no R is imported, R resolves to the class of that name in this package. So transparent, for
      * example, reads that class's entry and not the platform's android.R.color.transparent.
      * Whether these fields count as compile-time constants, and so can serve as switch labels,
      * depends on how R.color declares its fields.
      */
     public static final int Live_Placeholder_Background                  = R.color.Live_Placeholder_Background;
     public static final int accentColor                  = R.color.accentColor;
     public static final int away_win                  = R.color.away_win;
     public static final int badge_bg_color                  = R.color.badge_bg_color;
     public static final int badge_text_color                  = R.color.badge_text_color;
     public static final int black                  = R.color.black;
     public static final int chat_content_bg                  = R.color.chat_content_bg;
     public static final int color_f6c044                  = R.color.color_f6c044;
     public static final int comment_hot                  = R.color.comment_hot;
     public static final int dark_bar                  = R.color.dark_bar;
     public static final int default_unselected_color                  = R.color.default_unselected_color;
     public static final int draw                  = R.color.draw;
     public static final int f3                  = R.color.f3;
     public static final int followTextColor                  = R.color.followTextColor;
     public static final int go                  = R.color.go;
     public static final int hint_text                  = R.color.hint_text;
     public static final int home_win                  = R.color.home_win;
     public static final int ir                  = R.color.ir;
     /**
      * item_text_normal and item_text_pressed, like the reason_text_ and tag_text_ pairs below,
      * are two plain copies. Nothing in this class ties them into a state list, so any switching
      * between them happens where they are used.
      */
     public static final int item_text_normal                  = R.color.item_text_normal;
     public static final int item_text_pressed                  = R.color.item_text_pressed;
     public static final int jp                  = R.color.jp;
     public static final int keyword_highlight                  = R.color.keyword_highlight;
     public static final int labelColor                  = R.color.labelColor;
     public static final int loading_color                  = R.color.loading_color;
     public static final int login_highlight                  = R.color.login_highlight;
     public static final int mn                  = R.color.mn;
     public static final int n1                  = R.color.n1;
     /**
      * navigation_bar_night and night_navigation_bar are separate fields, each copied from its own
      * R.color field, so a change to one does not reach code that reads the other.
      */
     public static final int navigation_bar_night                  = R.color.navigation_bar_night;
     public static final int news_title_gray                  = R.color.news_title_gray;
     public static final int news_title_normal                  = R.color.news_title_normal;
     public static final int night_background                  = R.color.night_background;
     public static final int night_bar_color                  = R.color.night_bar_color;
     public static final int night_navigation_bar                  = R.color.night_navigation_bar;
     public static final int night_status_bar                  = R.color.night_status_bar;
     public static final int p7                  = R.color.p7;
     public static final int placeholder_bg                  = R.color.placeholder_bg;
     public static final int q4                  = R.color.q4;
     public static final int qg                  = R.color.qg;
     public static final int radar_point                  = R.color.radar_point;
     public static final int reason_text_normal                  = R.color.reason_text_normal;
     public static final int reason_text_pressed                  = R.color.reason_text_pressed;
     public static final int row_even                  = R.color.row_even;
     public static final int row_odd                  = R.color.row_odd;
     public static final int searchHighlight                  = R.color.searchHighlight;
     public static final int share_dialog_bg                  = R.color.share_dialog_bg;
     public static final int so                  = R.color.so;
     /**
      * Names in this group also sort by character code, with uppercase before '_' and '_' before
      * lowercase. That is why Live_Placeholder_Background comes first and statusBarColor precedes
      * status_line.
      */
     public static final int statusBarColor                  = R.color.statusBarColor;
     public static final int status_line                  = R.color.status_line;
     public static final int status_ring                  = R.color.status_ring;
     public static final int status_row_background                  = R.color.status_row_background;
     public static final int status_text                  = R.color.status_text;
     public static final int status_value_background                  = R.color.status_value_background;
     public static final int status_value_text                  = R.color.status_value_text;
     public static final int tabNormal                  = R.color.tabNormal;
     public static final int tabSelected                  = R.color.tabSelected;
     public static final int tag_text_normal                  = R.color.tag_text_normal;
     public static final int tag_text_selected                  = R.color.tag_text_selected;
     public static final int text_blue_deep                  = R.color.text_blue_deep;
     public static final int text_followed                  = R.color.text_followed;
     public static final int text_group_unfollowed                  = R.color.text_group_unfollowed;
     public static final int text_highlight                  = R.color.text_highlight;
     public static final int text_primary                  = R.color.text_primary;
     public static final int text_secondary                  = R.color.text_secondary;
     public static final int text_selected                  = R.color.text_selected;
     public static final int text_unfollowed                  = R.color.text_unfollowed;
     public static final int title_gray                  = R.color.title_gray;
     public static final int title_normal                  = R.color.title_normal;
     public static final int title_text                  = R.color.title_text;
     public static final int top_label                  = R.color.top_label;
     public static final int top_tag_text                  = R.color.top_tag_text;
     public static final int transparent                  = R.color.transparent;
     public static final int wc                  = R.color.wc;
     public static final int white                  = R.color.white;
     public static final int wy                  = R.color.wy;
}
