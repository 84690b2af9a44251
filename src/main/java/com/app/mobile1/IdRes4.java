package com.app.mobile1;

/**
 * Holds view id constants only. Each value must equal the generated R.id value for the same name.
 */
public final class IdRes4 {

    /**
     * Private so the class is never instantiated.
     */
    private IdRes4() { }

    /**
     * Literal values are compile-time constants and get inlined into callers, so any change needs
     * callers recompiled. Names are in lexical order, so _10 comes before _2, and the values rise
     * in that same order.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a005f;
    public static final int accessibility_custom_action_0 = 0x7f0a0060;
    public static final int accessibility_custom_action_1 = 0x7f0a0061;
    public static final int accessibility_custom_action_10 = 0x7f0a0062;
    public static final int accessibility_custom_action_11 = 0x7f0a0063;
    public static final int accessibility_custom_action_12 = 0x7f0a0064;
    public static final int accessibility_custom_action_13 = 0x7f0a0065;
    public static final int accessibility_custom_action_14 = 0x7f0a0066;
    public static final int accessibility_custom_action_15 = 0x7f0a0067;
    public static final int accessibility_custom_action_16 = 0x7f0a0068;
    public static final int accessibility_custom_action_17 = 0x7f0a0069;
    public static final int accessibility_custom_action_18 = 0x7f0a006a;
    public static final int accessibility_custom_action_19 = 0x7f0a006b;
    public static final int accessibility_custom_action_2 = 0x7f0a006c;
    public static final int accessibility_custom_action_20 = 0x7f0a006d;
    public static final int accessibility_custom_action_21 = 0x7f0a006e;
    public static final int accessibility_custom_action_22 = 0x7f0a006f;
    public static final int accessibility_custom_action_23 = 0x7f0a0070;
    public static final int accessibility_custom_action_24 = 0x7f0a0071;
    public static final int accessibility_custom_action_25 = 0x7f0a0072;
    public static final int accessibility_custom_action_26 = 0x7f0a0073;
    public static final int accessibility_custom_action_27 = 0x7f0a0074;
    public static final int accessibility_custom_action_28 = 0x7f0a0075;
    public static final int accessibility_custom_action_29 = 0x7f0a0076;
    public static final int accessibility_custom_action_3 = 0x7f0a0077;
    public static final int accessibility_custom_action_30 = 0x7f0a0078;
    public static final int accessibility_custom_action_31 = 0x7f0a0079;
    public static final int accessibility_custom_action_4 = 0x7f0a007a;
    public static final int accessibility_custom_action_5 = 0x7f0a007b;
    public static final int accessibility_custom_action_6 = 0x7f0a007c;
    public static final int accessibility_custom_action_7 = 0x7f0a007d;
    public static final int accessibility_custom_action_8 = 0x7f0a007e;
    public static final int accessibility_custom_action_9 = 0x7f0a007f;
    public static final int action_container = 0x7f0a008b;
    public static final int action_divider = 0x7f0a008d;
    public static final int action_image = 0x7f0a008e;
    public static final int action_text = 0x7f0a0094;
    public static final int actions = 0x7f0a0095;
    public static final int async = 0x7f0a00b6;
    public static final int blocking = 0x7f0a00e1;
    public static final int chronometer = 0x7f0a03b5;
    public static final int dialog_button = 0x7f0a08fb;
    public static final int forever = 0x7f0a0bf9;
    /**
     * Assigned in the static block below, not from a literal.
     */
    public static final int fragment_container_view_tag;
    public static final int icon = 0x7f0a0c76;
    public static final int icon_group = 0x7f0a0c78;
    public static final int info = 0x7f0a0c97;
    public static final int italic = 0x7f0a0c9f;
    public static final int line1 = 0x7f0a1230;
    public static final int line3 = 0x7f0a1231;
    public static final int normal = 0x7f0a12dc;
    public static final int notification_background = 0x7f0a12de;
    public static final int notification_main_column = 0x7f0a12df;
    public static final int notification_main_column_container = 0x7f0a12e0;
    public static final int right_icon = 0x7f0a13c8;
    public static final int right_side = 0x7f0a13c9;
    public static final int special_effects_controller_view_tag;
    public static final int tag_accessibility_actions = 0x7f0a1489;
    public static final int tag_accessibility_clickable_spans = 0x7f0a148a;
    public static final int tag_accessibility_heading = 0x7f0a148b;
    public static final int tag_accessibility_pane_title = 0x7f0a148c;
    public static final int tag_screen_reader_focusable = 0x7f0a1494;
    public static final int tag_transition_group = 0x7f0a1498;
    public static final int tag_unhandled_key_event_manager = 0x7f0a1499;
    public static final int tag_unhandled_key_listeners = 0x7f0a149a;
    public static final int text = 0x7f0a14a4;
    public static final int text2 = 0x7f0a14a5;
    public static final int time = 0x7f0a14d2;
    public static final int title = 0x7f0a14d4;
    public static final int view_tree_lifecycle_owner = 0x7f0a15cf;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a15d0;
    public static final int view_tree_view_model_store_owner = 0x7f0a15d1;
    public static final int visible_removing_fragment_view_tag;

    static {
        // These three are copied from R.id at class init rather than written as literals. That
        // makes them non-constant: they are not inlined and cannot be used as switch case labels.
        fragment_container_view_tag = R.id.fragment_container_view_tag;
        special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
        visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    }
}
