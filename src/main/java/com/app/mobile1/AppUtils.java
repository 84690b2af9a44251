package com.app.mobile1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the match lists and queries write them: days as "yyyy-MM-dd", kick-off times as "HH:mm"
 * or a given pattern, and server times "yyyy-MM-dd HH:mm:ss" read back into dates.
 */
public class AppUtils {

    public static String getTodayDate() {
        return formatDate(new Date());
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String formatTime(long millis) {
        return formatTime(millis, new SimpleDateFormat("HH:mm", Locale.getDefault()));
    }

    public static String formatTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** Null when the text is not such a time. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
