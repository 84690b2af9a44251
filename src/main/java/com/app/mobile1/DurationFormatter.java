package com.app.mobile1;

/**
 * Shows when an odds change happened relative to the kickoff: the minute of the match, or "赛前"
 * before it. A time that does not parse gives an empty text.
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String formatDuration(long matchTime, String oddTime) {
        try {
            long diff = Long.parseLong(oddTime) - matchTime;
            return diff < 0 ? "赛前" : (diff / 60000L) + "'";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
