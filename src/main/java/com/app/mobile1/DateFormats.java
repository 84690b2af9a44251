package com.app.mobile1;

import java.util.Calendar;
import java.util.Date;

/**
 * The rank lists' refresh times: the next whole hour and day after a time, and the end of its day
 * and week (weeks end on Sunday), in the device's time zone; texts go through DateFormatter.
 */
public class DateFormats {

    public static String format(long millis, String pattern) {
        return DateFormatter.format(millis, pattern);
    }

    public static String formatDuration(long seconds) {
        return DateFormatter.formatDuration(seconds);
    }

    /** The start of the hour after date's. */
    public static Date getHourStart(Date date) {
        Calendar calendar = truncate(date, Calendar.MINUTE);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        return calendar.getTime();
    }

    /** The start of the day after date's. */
    public static Date getDayStart(Date date) {
        Calendar calendar = truncate(date, Calendar.HOUR_OF_DAY);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /** The last millisecond of date's day. */
    public static Date getDayEnd(Date date) {
        return new Date(getDayStart(date).getTime() - 1);
    }

    /** The last millisecond of the Sunday that ends date's week. */
    public static Date getWeekEnd(Date date) {
        Calendar calendar = truncate(date, Calendar.HOUR_OF_DAY);
        int daysToSunday = (Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, daysToSunday + 1);
        return new Date(calendar.getTimeInMillis() - 1);
    }

    /** date with every field from field down cleared. */
    public static Calendar truncate(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (field == Calendar.HOUR_OF_DAY) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
        }
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
