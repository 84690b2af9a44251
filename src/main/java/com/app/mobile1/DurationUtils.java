package com.app.mobile1;

import java.util.Locale;

/**
 * A played time in seconds as minutes and seconds, such as 45:07.
 */
public final class DurationUtils {

    private DurationUtils() {
    }

    public static String format(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
