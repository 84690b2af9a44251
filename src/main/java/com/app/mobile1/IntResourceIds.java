/*
 * Groups fixed int identifiers as named compile-time constants in a holder that is never
 * instantiated. Because they are static final primitives initialised with literals, Java copies
 * each value into the code that reads it, so changing a value here only takes effect in callers
 * that are recompiled.
 */
package com.app.mobile1;

public final class IntResourceIds {
    /**
     * The private constructor keeps the class from being instantiated; it only serves as a
     * namespace for the constants.
     */
    private IntResourceIds() {
    }

    /**
     * Each name has its own distinct value, and values are not listed in numeric order, so code
     * must refer to them by name rather than by position.
     */
    public static final int bar_height_default = 2131427333;
    public static final int background_color_default = 2131427332;
    /**
     * This entry sits out of sequence among its neighbours, so the order of the list does not
     * match ascending values.
     */
    public static final int timeout_default = 2131427365;
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int app_bar_elevation_anim_duration = 2131427331;
    public static final int bottom_sheet_slide_duration = 2131427334;
    public static final int cancel_button_image_alpha = 2131427335;
    public static final int config_tooltipAnimTime = 2131427336;
    public static final int design_snackbar_text_max_lines = 2131427337;
    public static final int design_tab_indicator_anim_duration_ms = 2131427338;
    public static final int hide_password_duration = 2131427339;
    public static final int mtrl_badge_max_character_count = 2131427340;
    public static final int mtrl_btn_anim_delay_ms = 2131427341;
    public static final int mtrl_btn_anim_duration_ms = 2131427342;
    public static final int mtrl_calendar_header_orientation = 2131427343;
    public static final int mtrl_calendar_selection_text_lines = 2131427344;
    public static final int mtrl_calendar_year_selector_span = 2131427345;
    public static final int mtrl_card_anim_delay_ms = 2131427346;
    public static final int mtrl_card_anim_duration_ms = 2131427347;
    public static final int mtrl_chip_anim_duration = 2131427348;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427349;
    public static final int rc_disappear_interval = 2131427350;
    public static final int rc_image_quality = 2131427351;
    public static final int rc_image_size = 2131427352;
    public static final int rc_location_thumb_height = 2131427353;
    public static final int rc_location_thumb_quality = 2131427354;
    public static final int rc_location_thumb_width = 2131427355;
    public static final int rc_max_original_image_size = 2131427356;
    public static final int rc_resume_file_transfer_size_each_slice = 2131427357;
    public static final int rc_sight_compress_height = 2131427358;
    public static final int rc_sight_compress_width = 2131427359;
    public static final int rc_thumb_compress_min_size = 2131427360;
    public static final int rc_thumb_compress_size = 2131427361;
    public static final int rc_thumb_quality = 2131427362;
    public static final int show_password_duration = 2131427363;
    public static final int status_bar_notification_info_maxnum = 2131427364;
    public static final int ucrop_progress_loading_anim_time = 2131427366;
}
