package com.app.mobile1;

import java.util.Locale;

/**
 * Texts of the e-sports screens: durations, KDA, numbers and positions.
 */
public class TimeFormatUtil {

    /**
     * Pads to at least two digits, so 5 gives "05".
     */
    public static String twoDigits(long value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Seconds as minutes and seconds, for example 125 gives "02:05".
     */
    public static String formatDuration(long seconds) {
        return twoDigits(seconds / 60) + ":" + twoDigits(seconds % 60);
    }

    /**
     * Kills, deaths and assists as "k/d/a".
     */
    public static String formatKda(long kill, long death, long assists) {
        return kill + "/" + death + "/" + assists;
    }

    public static String formatNumber(long value) {
        return String.valueOf(value);
    }

    public static String formatPosition(long position) {
        return String.valueOf(position);
    }
}
