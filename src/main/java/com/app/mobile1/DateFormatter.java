package com.app.mobile1;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times in milliseconds with a date pattern, in the device's time zone.
 */
public class DateFormatter {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The time of text in pattern, in milliseconds, or 0 when it does not parse. */
    public static long parse(String text, String pattern) {
        Date date = parseDate(pattern, text);
        return date == null ? 0 : date.getTime();
    }

    /** A match time as the data service sends it, in AppConstants.DATE_TIME_PATTERN; 0 when it does not parse. */
    public static long parse(String text) {
        return parse(text, AppConstants.DATE_TIME_PATTERN);
    }

    public static long parseToMillis(String pattern, String text) {
        return parse(text, pattern);
    }

    /** The time of text in pattern, or null when it does not parse. */
    public static Date parseDate(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** date in pattern, or "" for no date. */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** A time given as milliseconds in text, as "yyyy-MM-dd HH:mm"; "" when text is no number. */
    public static String formatDate(String millis) {
        try {
            return format(Long.parseLong(millis.trim()), "yyyy-MM-dd HH:mm");
        } catch (Exception e) {
            return "";
        }
    }

    /** The time of day of millis as "HH:mm:ss". */
    public static String formatDate(long millis) {
        return format(millis, "HH:mm:ss");
    }

    /** The start of the day dayOffset days from today (0 today, -1 yesterday), in milliseconds. */
    public static long dayStartStamp(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A count of seconds as "HH:mm:ss", the hours not capped at a day. */
    public static String formatDuration(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
