/*
 * Holds int constants for the compat, fastscroll, item touch helper and notification dimension
 * names. Most fields are initialized with literals, which makes them compile-time constants that
 * javac copies into any code that reads them. The six fastscroll and item touch helper fields are
 * assigned in the static block instead, so callers read them from this class at run time. Changing
 * one of those six only needs this class rebuilt; changing a literal field needs every referencing
 * class rebuilt.
 */
package com.app.mobile1;

public final class DimensionResources {
    public static final int compat_button_inset_horizontal_material = 2131165278;
    public static final int compat_button_inset_vertical_material = 2131165279;
    public static final int compat_button_padding_horizontal_material = 2131165280;
    public static final int compat_button_padding_vertical_material = 2131165281;
    public static final int compat_control_corner_material = 2131165282;
    public static final int compat_notification_large_icon_max_height = 2131165283;
    public static final int compat_notification_large_icon_max_width = 2131165284;
    /**
     * This field and the five after it are blank finals, so the static block must assign each
     * exactly once or the class will not compile.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame;
    public static final int item_touch_helper_swipe_escape_max_velocity;
    public static final int item_touch_helper_swipe_escape_velocity;
    public static final int notification_action_icon_size = 2131165982;
    public static final int notification_action_text_size = 2131165983;
    public static final int notification_big_circle_margin = 2131165984;
    public static final int notification_content_margin_start = 2131165985;
    public static final int notification_large_icon_height = 2131165986;
    public static final int notification_large_icon_width = 2131165987;
    public static final int notification_main_column_padding_top = 2131165988;
    public static final int notification_media_narrow_margin = 2131165989;
    public static final int notification_right_icon_size = 2131165990;
    public static final int notification_right_side_padding_top = 2131165991;
    public static final int notification_small_icon_background_padding = 2131165992;
    public static final int notification_small_icon_size_as_large = 2131165993;
    public static final int notification_subtext_size = 2131165994;
    public static final int notification_top_pad = 2131165995;
    public static final int notification_top_pad_large_text = 2131165996;

    static {
        // The assignments run once, when the class is first initialized.
        fastscroll_default_thickness = 2131165748;
        fastscroll_margin = 2131165749;
        fastscroll_minimum_range = 2131165750;
        item_touch_helper_max_drag_scroll_per_frame = 2131165758;
        item_touch_helper_swipe_escape_max_velocity = 2131165759;
        item_touch_helper_swipe_escape_velocity = 2131165760;
    }

    /**
     * The private constructor blocks instantiation, so the class is only a holder of static
     * values.
     */
    private DimensionResources() {
    }
}
