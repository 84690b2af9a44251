/*
 * Holds int constants that other code reads by name, as public static finals on a class that
 * cannot be instantiated. Most are initialized at their declaration, while three are blank finals
 * set in the static block, which changes how references to them compile.
 */
package com.app.mobile1;

public final class ResourceIds4 {
    /**
     * Constants with a literal initializer are compile-time constants: the compiler copies the
     * value into any class that references them, so a changed value reaches those classes only
     * after they are recompiled, and such constants may serve as switch case labels.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099661;

    /**
     * Declarations are ordered by name and their values strictly ascend in that same order, with
     * gaps, so no two constants share a value.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131099662;

    public static final int abc_btn_colored_borderless_text_material = 2131099663;

    public static final int abc_btn_colored_text_material = 2131099664;

    public static final int abc_color_highlight_material = 2131099665;

    public static final int abc_hint_foreground_material_dark = 2131099668;

    public static final int abc_hint_foreground_material_light = 2131099669;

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

    public static final int accent_material_dark = 2131099687;

    public static final int accent_material_light = 2131099688;

    public static final int background_floating_material_dark = 2131099725;

    public static final int background_floating_material_light = 2131099726;

    public static final int background_material_dark = 2131099727;

    public static final int background_material_light = 2131099728;

    public static final int bg_color = 2131099735;

    public static final int bright_foreground_disabled_material_dark = 2131099747;

    public static final int bright_foreground_disabled_material_light = 2131099748;

    public static final int bright_foreground_inverse_material_dark = 2131099749;

    public static final int bright_foreground_inverse_material_light = 2131099750;

    public static final int bright_foreground_material_dark = 2131099751;

    public static final int bright_foreground_material_light = 2131099752;

    public static final int button_material_dark = 2131099756;

    public static final int button_material_light = 2131099757;

    public static final int cc = 2131099779;

    public static final int contents_text = 2131099796;

    public static final int dim_foreground_disabled_material_dark = 2131099865;

    public static final int dim_foreground_disabled_material_light = 2131099866;

    public static final int dim_foreground_material_dark = 2131099867;

    public static final int dim_foreground_material_light = 2131099868;

    public static final int encode_view = 2131099911;

    public static final int foreground_material_dark = 2131099940;

    public static final int foreground_material_light = 2131099941;

    public static final int grgray = 2131099981;

    public static final int header = 2131100001;

    public static final int help_button_view = 2131100002;

    public static final int help_view = 2131100003;

    public static final int highlighted_text_material_dark = 2131100006;

    public static final int highlighted_text_material_light = 2131100007;

    public static final int material_blue_grey_800 = 2131100178;

    public static final int material_blue_grey_900 = 2131100179;

    public static final int material_blue_grey_950 = 2131100180;

    public static final int material_deep_teal_200 = 2131100182;

    public static final int material_deep_teal_500 = 2131100183;

    public static final int material_grey_100 = 2131100184;

    public static final int material_grey_300 = 2131100185;

    public static final int material_grey_50 = 2131100186;

    public static final int material_grey_600 = 2131100187;

    public static final int material_grey_800 = 2131100188;

    public static final int material_grey_850 = 2131100189;

    public static final int material_grey_900 = 2131100190;

    public static final int notification_action_color_filter = 2131100313;

    public static final int notification_icon_bg_color = 2131100314;

    public static final int notification_material_background_media_default_color = 2131100315;

    /**
     * Blank final assigned in the static block, so it is not a compile-time constant: references
     * read the field at run time, which first initializes this class, and it cannot be a switch
     * case label.
     */
    public static final int possible_result_points;

    public static final int primary_dark_material_dark = 2131100405;

    public static final int primary_dark_material_light = 2131100406;

    public static final int primary_material_dark = 2131100407;

    public static final int primary_material_light = 2131100408;

    public static final int primary_text_default_material_dark = 2131100409;

    public static final int primary_text_default_material_light = 2131100410;

    public static final int primary_text_disabled_material_dark = 2131100411;

    public static final int primary_text_disabled_material_light = 2131100412;

    public static final int result_image_border = 2131100518;

    public static final int result_minor_text = 2131100519;

    public static final int result_points = 2131100520;

    public static final int result_text = 2131100521;

    /**
     * Blank final like possible_result_points, with the same run-time read and no use as a case
     * label.
     */
    public static final int result_view;

    public static final int ripple_material_dark = 2131100527;

    public static final int ripple_material_light = 2131100528;

    public static final int sbc_header_text = 2131100559;

    public static final int sbc_header_view = 2131100560;

    public static final int sbc_layout_view = 2131100561;

    public static final int sbc_list_item = 2131100562;

    public static final int sbc_page_number_text = 2131100563;

    public static final int sbc_snippet_text = 2131100564;

    public static final int secondary_text_default_material_dark = 2131100568;

    public static final int secondary_text_default_material_light = 2131100569;

    public static final int secondary_text_disabled_material_dark = 2131100570;

    public static final int secondary_text_disabled_material_light = 2131100571;

    public static final int share_text = 2131100575;

    public static final int share_view = 2131100576;

    public static final int status_text = 2131100589;

    public static final int status_view = 2131100590;

    public static final int switch_thumb_disabled_material_dark = 2131100594;

    public static final int switch_thumb_disabled_material_light = 2131100595;

    public static final int switch_thumb_material_dark = 2131100596;

    public static final int switch_thumb_material_light = 2131100597;

    public static final int switch_thumb_normal_material_dark = 2131100598;

    public static final int switch_thumb_normal_material_light = 2131100599;

    public static final int transparent = 2131100636;

    public static final int viewfinder_frame = 2131100680;

    public static final int viewfinder_laser = 2131100681;

    /**
     * Third blank final; each of the three must be assigned exactly once in the static block below
     * or the class does not compile.
     */
    public static final int viewfinder_mask;

    static {
        // Runs once when the class is initialized, and any access to these three fields from
        // another class triggers that initialization first.
        possible_result_points = 2131100398;

        result_view = 2131100522;

        viewfinder_mask = 2131100682;
    }

    /**
     * Private and empty, so no instance can be created from outside; only the static fields are
     * used.
     */
    private ResourceIds4() {
    }
}
