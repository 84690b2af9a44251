/*
 * Gathers layout resource ids as int constants in one holder that cannot be instantiated. Most get
 * a literal in their declaration; five (f1, fq, m9, mk, mv) are declared without a value and
 * assigned in the static block, and the last two take their values from R.layout. The literal
 * values are fixed in this class, so they stay the same when the build regenerates R, while the
 * two R.layout aliases read whatever ids R holds.
 */
package com.app.mobile1;

/**
 * Layout resource ids.
 */
public final class LayoutIds3 {

    /**
     * Private so the class is used only through its static fields.
     */
    private LayoutIds3() {
    }

    /**
     * Each field with a literal initializer is a compile-time constant, so javac copies the number
     * into every class that reads it; changing one here takes effect in readers only after they
     * are recompiled.
     */
    public static final int abc_action_bar_title_item = 2131558413;
    public static final int abc_action_bar_up_container = 2131558414;
    public static final int abc_action_menu_item_layout = 2131558415;
    public static final int abc_action_menu_layout = 2131558416;
    public static final int abc_action_mode_bar = 2131558417;
    public static final int abc_action_mode_close_item_material = 2131558418;
    public static final int abc_activity_chooser_view = 2131558419;
    public static final int abc_activity_chooser_view_list_item = 2131558420;
    public static final int abc_alert_dialog_button_bar_material = 2131558421;
    public static final int abc_alert_dialog_material = 2131558422;
    public static final int abc_alert_dialog_title_material = 2131558423;
    public static final int abc_cascading_menu_item_layout = 2131558424;
    public static final int abc_dialog_title_material = 2131558425;
    public static final int abc_expanded_menu_layout = 2131558426;
    public static final int abc_list_menu_item_checkbox = 2131558427;
    public static final int abc_list_menu_item_icon = 2131558428;
    public static final int abc_list_menu_item_layout = 2131558429;
    public static final int abc_list_menu_item_radio = 2131558430;
    public static final int abc_popup_menu_header_item_layout = 2131558431;
    public static final int abc_popup_menu_item_layout = 2131558432;
    public static final int abc_screen_content_include = 2131558433;
    public static final int abc_screen_simple = 2131558434;
    public static final int abc_screen_simple_overlay_action_mode = 2131558435;
    public static final int abc_screen_toolbar = 2131558436;
    public static final int abc_search_dropdown_item_icons_2line = 2131558437;
    public static final int abc_search_view = 2131558438;
    public static final int abc_select_dialog_material = 2131558439;
    public static final int abc_tooltip = 2131558440;
    /**
     * Declared blank final and given its value in the static block; such a field is not a
     * compile-time constant, so readers load it from this class at run time, which triggers the
     * class's initialization.
     */
    public static final int f1;
    /**
     * f4 and fr sit among the blank finals but carry literals, so they are ordinary compile-time
     * constants.
     */
    public static final int f4 = 2131558638;
    /**
     * Blank final like f1, assigned in the static block.
     */
    public static final int fq;
    public static final int fr = 2131558661;
    public static final int custom_dialog = 2131558537;
    public static final int design_bottom_navigation_item = 2131558560;
    public static final int design_bottom_sheet_dialog = 2131558561;
    public static final int design_layout_snackbar = 2131558562;
    public static final int design_layout_snackbar_include = 2131558563;
    public static final int design_layout_tab_icon = 2131558564;
    public static final int design_layout_tab_text = 2131558565;
    public static final int design_menu_item_action_area = 2131558566;
    public static final int design_navigation_item = 2131558567;
    public static final int design_navigation_item_header = 2131558568;
    public static final int design_navigation_item_separator = 2131558569;
    public static final int design_navigation_item_subheader = 2131558570;
    public static final int design_navigation_menu = 2131558571;
    public static final int design_navigation_menu_item = 2131558572;
    public static final int design_text_input_end_icon = 2131558573;
    public static final int design_text_input_start_icon = 2131558574;
    public static final int mtrl_alert_dialog = 2131559664;
    public static final int mtrl_alert_dialog_actions = 2131559665;
    public static final int mtrl_alert_dialog_title = 2131559666;
    public static final int mtrl_alert_select_dialog_item = 2131559667;
    public static final int mtrl_alert_select_dialog_multichoice = 2131559668;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131559669;
    /**
     * Blank final, assigned in the static block together with mk and mv.
     */
    public static final int m9;
    public static final int mk;
    public static final int mtrl_calendar_day = 2131559670;
    public static final int mtrl_calendar_day_of_week = 2131559671;
    public static final int mtrl_calendar_days_of_week = 2131559672;
    public static final int mtrl_calendar_horizontal = 2131559673;
    public static final int mtrl_calendar_month = 2131559674;
    public static final int mtrl_calendar_month_labeled = 2131559675;
    public static final int mtrl_calendar_month_navigation = 2131559676;
    public static final int mtrl_calendar_months = 2131559677;
    public static final int mtrl_calendar_vertical = 2131559678;
    public static final int mtrl_calendar_year = 2131559679;
    public static final int mtrl_layout_snackbar = 2131559680;
    public static final int mtrl_layout_snackbar_include = 2131559681;
    public static final int mtrl_picker_actions = 2131559682;
    public static final int mtrl_picker_dialog = 2131559683;
    public static final int mtrl_picker_fullscreen = 2131559684;
    public static final int mtrl_picker_header_dialog = 2131559685;
    public static final int mtrl_picker_header_fullscreen = 2131559686;
    public static final int mtrl_picker_header_selection_text = 2131559687;
    public static final int mtrl_picker_header_title_text = 2131559688;
    public static final int mtrl_picker_header_toggle = 2131559689;
    public static final int mtrl_picker_text_input_date = 2131559690;
    public static final int mtrl_picker_text_input_date_range = 2131559691;
    public static final int mv;
    public static final int notification_action = 2131559723;
    public static final int notification_action_tombstone = 2131559724;
    public static final int notification_template_custom_big = 2131559731;
    public static final int notification_template_icon_group = 2131559732;
    public static final int notification_template_part_chronometer = 2131559736;
    public static final int notification_template_part_time = 2131559737;
    public static final int select_dialog_item_material = 2131559954;
    public static final int select_dialog_multichoice_material = 2131559955;
    public static final int select_dialog_singlechoice_material = 2131559956;
    public static final int support_simple_spinner_dropdown_item = 2131559973;
    public static final int test_action_chip = 2131559995;
    public static final int test_chip_zero_corner_radius = 2131559996;
    public static final int test_design_checkbox = 2131559997;
    public static final int test_design_radiobutton = 2131559998;
    public static final int test_reflow_chipgroup = 2131559999;
    public static final int test_toolbar = 2131560000;
    public static final int test_toolbar_custom_background = 2131560001;
    public static final int test_toolbar_elevation = 2131560002;
    public static final int test_toolbar_surface = 2131560003;
    public static final int text_view_with_line_height_from_appearance = 2131560004;
    public static final int text_view_with_line_height_from_layout = 2131560005;
    public static final int text_view_with_line_height_from_style = 2131560006;
    public static final int text_view_with_theme_line_height = 2131560007;
    public static final int text_view_without_line_height = 2131560008;

    static {
        // Java requires each blank final to be assigned exactly once here, or the class does not
        // compile; the values are set when the class is first initialized.
        f1 = 2131558635;
        fq = 2131558660;
        m9 = 2131559627;
        mk = 2131559654;
        mv = 2131559693;
    }

    /**
     * Alias for R.layout.item_copy_row rather than a literal, so it follows the id in R; whether
     * it is a compile-time constant depends on how R declares that field.
     */
    public static final int item_copy_row = R.layout.item_copy_row;
    /**
     * Same aliasing as item_copy_row, for item_group_header.
     */
    public static final int item_group_header = R.layout.item_group_header;
}
