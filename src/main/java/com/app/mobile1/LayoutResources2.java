/*
 * Holds int constants named after layouts, for code that refers to them by name rather than by
 * literal number. Each field is a compile-time constant, so Java copies its value into every class
 * that reads it, and a changed value reaches those callers only when they are recompiled.
 */
package com.app.mobile1;

/**
 * Final, with a private constructor, so the class serves only as a holder for its static fields.
 */
public final class LayoutResources2 {
    /**
     * From here through abc_tooltip the values climb in steps of one, from 2131558413 to
     * 2131558440, one value per name.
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

    public static final int cv_layout_calendar_view = 2131558539;

    public static final int cv_week_bar = 2131558540;

    /**
     * Declaration order follows neither name nor value: custom_dialog (2131558537) comes after
     * cv_week_bar (2131558540).
     */
    public static final int custom_dialog = 2131558537;

    /**
     * The values after this point have gaps, e.g. from notification_action_tombstone at 2131559724
     * to notification_template_custom_big at 2131559731, so no id can be derived from its
     * neighbour by adding one.
     */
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

    /**
     * The private constructor blocks instantiation, so the fields are reached only through the
     * class name.
     */
    private LayoutResources2() {
    }
}
