/*
 * Holds integer resource identifiers for calendar array resources such as lunar strings, branch
 * and trunk arrays, festivals, solar terms and week names.
 */
package com.app.mobile1;

public final class CalendarArrayIds {
    /**
     * The private constructor stops instantiation, so only the static constants are used.
     */
    private CalendarArrayIds() {
    }

    public static final int branch_integer_array = 2130903042;

    public static final int branch_string_array = 2130903043;

    public static final int lunar_first_of_month = 2130903045;

    public static final int lunar_str = 2130903046;

    public static final int month_string_array = 2130903047;

    public static final int solar_festival = 2130903058;

    public static final int solar_term = 2130903059;

    public static final int special_festivals = 2130903060;

    public static final int tradition_festival = 2130903063;

    public static final int trunk_integer_array = 2130903064;

    public static final int trunk_string_array = 2130903065;

    public static final int week_string_array = 2130903070;

    public static final int year_view_week_string_array = 2130903072;
}
