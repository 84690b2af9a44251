/*
 * Holds int constants naming array resources, which are looked up by id elsewhere; for example,
 * createRefreshHeader in ImageLoader passes common_refresh to getResourceIds to read its frames.
 * The constructor is private and no instance is ever made, so the class serves only as a
 * namespace. Each field is a static final int with a constant initializer, so Java copies the
 * value into every class that reads it at compile time. A changed value therefore takes effect
 * only in callers that are recompiled.
 */
package com.app.mobile1;

/**
 * 数组资源id，用于获取资源
 */
public final class ArrayResIds {
    /**
     * Private so the class cannot be instantiated; only its static fields are meant to be read.
     */
    private ArrayResIds() {
    }

    public static final int api_server = 2130903040;
    public static final int api_server_values = 2130903041;
    public static final int branch_integer_array = 2130903042;
    public static final int branch_string_array = 2130903043;
    public static final int common_refresh = 2130903044;
    public static final int lunar_first_of_month = 2130903045;
    public static final int lunar_str = 2130903046;
    public static final int month_string_array = 2130903047;
    public static final int settings_captcha_id = 2130903048;
    public static final int settings_captcha_id_values = 2130903049;
    public static final int settings_crypto = 2130903050;
    public static final int settings_crypto_values = 2130903051;
    public static final int settings_display = 2130903052;
    public static final int settings_display_values = 2130903053;
    public static final int settings_language_key = 2130903054;
    public static final int settings_language_values = 2130903055;
    public static final int settings_style = 2130903056;
    public static final int settings_style_values = 2130903057;
    public static final int solar_festival = 2130903058;
    public static final int solar_term = 2130903059;
    public static final int special_festivals = 2130903060;
    public static final int static_server = 2130903061;
    public static final int static_server_values = 2130903062;
    public static final int tradition_festival = 2130903063;
    public static final int trunk_integer_array = 2130903064;
    public static final int trunk_string_array = 2130903065;
    public static final int url_static = 2130903066;
    public static final int url_static_values = 2130903067;
    public static final int validate = 2130903068;
    public static final int validate_values = 2130903069;
    public static final int week_string_array = 2130903070;
    public static final int year_view_week_string_array = 2130903072;
}
