/*
 * Static fields holding the Chinese names of the seven weekdays, Monday through Sunday, set once
 * when the class loads; being non-final, they can be reassigned.
 */
package com.app.mobile1;

public class StringHolder {
    public static String monday;
    public static String tuesday;
    public static String wednesday;
    public static String thursday;
    public static String friday;
    public static String saturday;
    public static String sunday;

    static {
        monday = "星期一";
        tuesday = "星期二";
        wednesday = "星期三";
        thursday = "星期四";
        friday = "星期五";
        saturday = "星期六";
        sunday = "星期天";
    }
}
