package com.app.mobile1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" (the match schedule's filter) and the month and day lookups of the wallet
 * record's date range, on the device's calendar.
 */
public final class DateUtils2 {

    public static final DateUtils2 INSTANCE = new DateUtils2();

    private DateUtils2() {
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String todayString() {
        return formatDate(new Date());
    }

    /**
     * The start of the day "yyyy-MM-dd" gives, or null when it does not parse.
     */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date shiftDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static long plusDays(long millis, long days) {
        return millis + days * 24 * 60 * 60 * 1000L;
    }

    public static long minusDays(long millis, long days) {
        return plusDays(millis, -days);
    }

    public static String today() {
        return formatDate(new Date());
    }

    public static String getCurrentDate() {
        return today();
    }

    public static String currentDate() {
        return today();
    }

    public static String formatDate(long millis) {
        return formatDate(new Date(millis));
    }

    public static String format(long millis, String pattern) {
        return DateFormatter.format(millis, pattern);
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static String formatMonthDay(long millis) {
        return DateFormatter.format(millis, "MM-dd");
    }

    public static String formatWeekday(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return DateUtils.weekdayName(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * "今天" for a time today, else its weekday.
     */
    public static String getDayLabel(long millis) {
        return formatDate(millis).equals(today()) ? "今天" : formatWeekday(millis);
    }

    /**
     * Midnight of the day days after date's day.
     */
    public static Date startOfDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(shiftDate(date, days));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" in milliseconds, or 0 when it does not parse.
     */
    public long toStamp(String time) {
        return DateFormatter.parse(time);
    }

    /**
     * The month of date, 1 for January.
     */
    public int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The last day of month (1 for January) in year, as "year-month-day" without zero padding.
     */
    public String getMonthEndDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return year + "-" + month + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
