package com.app.mobile1;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Sizes in dp, and the counts, times and texts of the community screens.
 */
public class StringUtils6 {

    public static int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String formatContent(String content) {
        return nullToEmpty(content);
    }

    /**
     * Unparsable or empty text gives 0.
     */
    public static long parseNumber(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseId(String text) {
        return parseNumber(text);
    }

    /**
     * Empty text gives no parts.
     */
    public static String[] split(String text, String separator) {
        return TextUtils.isEmpty(text) ? new String[0] : text.split(separator);
    }

    public static List<String> toList(String[] parts) {
        return new ArrayList<>(Arrays.asList(parts));
    }

    /**
     * Above 9999 in one-decimal 万 units, for example 12345 gives "1.2万".
     */
    public static String formatCount(long count, Context context) {
        return CountFormatter.formatCount(String.valueOf(count));
    }

    public static String formatNumber(long count, Context context) {
        return formatCount(count, context);
    }

    public static String formatLikeCount(long count, Context context) {
        return formatCount(count, context);
    }

    public static String formatCommentCount(long count, Context context) {
        return formatCount(count, context);
    }

    public static String formatReplyCount(long count, Context context) {
        return formatCount(count, context);
    }

    /**
     * How long ago a time in milliseconds was: "刚刚" under a minute, then minutes, hours and days;
     * from 30 days on, the date.
     */
    public static String formatDuration(long time, Resources resources) {
        long age = System.currentTimeMillis() - time;
        long minute = 60 * 1000L;
        if (age < minute) {
            return "刚刚";
        } else if (age < 60 * minute) {
            return age / minute + "分钟前";
        } else if (age < 24 * 60 * minute) {
            return age / (60 * minute) + "小时前";
        } else if (age < 30 * 24 * 60 * minute) {
            return age / (24 * 60 * minute) + "天前";
        }
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(time));
    }
}
