package com.app.mobile1;

import java.util.Date;

/**
 * Message and comment times shown as how long ago they were, as StringUtils6.formatDuration
 * words it.
 */
public final class DateFormatter2 {

    private DateFormatter2() {
    }

    public static String format(long millis) {
        return StringUtils6.formatDuration(millis, null);
    }

    public static String format(Date date) {
        return format(date.getTime());
    }

    public static String formatTime(Date date) {
        return format(date);
    }
}
