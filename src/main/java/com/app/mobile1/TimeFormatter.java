/*
 * Formats a millisecond duration as compact text with a sign, such as "+1h2m3s45ms", and prints it
 * to a PrintWriter. formatDuration splits the value into days, hours, minutes, seconds and
 * milliseconds. It can left-pad the text, using digitsWidth to predict its length, and writes each
 * unit through appendUnit into the shared static buffer. printDurationPadded holds LOCK across
 * formatting and printing because that buffer is shared.
 */
package com.app.mobile1;

import androidx.annotation.RestrictTo;

import java.io.PrintWriter;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class TimeFormatter {

    public static final Object LOCK = new Object();

    /**
     * Starts at 24 chars and grows when a larger padding length is requested.
     */
    public static char[] buffer = new char[24];

    /**
     * Predicts how many chars appendUnit writes for one unit: its digits plus unitDigits letters,
     * or 0 when the unit is skipped. E.g. value 5 with one letter and no forcing gives 2, for
     * "5s"; value 0 forced with 2 expected digits gives 3, for "00s".
     */
    public static int digitsWidth(int unitValue, int unitDigits, boolean alwaysShowOnLeftPadding, int expectDigitsInPadding) {
        int value = unitValue;
        int digitsWidth = unitDigits;
        if (value > 99 || (alwaysShowOnLeftPadding && expectDigitsInPadding >= 3)) {
            return digitsWidth + 3;
        }
        if (value > 9 || (alwaysShowOnLeftPadding && expectDigitsInPadding >= 2)) {
            return digitsWidth + 2;
        }
        if (alwaysShowOnLeftPadding || value > 0) {
            return digitsWidth + 1;
        }
        return 0;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static void printElapsed(long durationMillis, long elapsedRealtimeMillis, PrintWriter pw) {
        // A zero time prints "--"; otherwise the difference from elapsedRealtimeMillis is printed
        // unpadded, so later times get '+' and earlier ones '-'.
        if (durationMillis == 0) {
            pw.print("--");
        } else {
            printDurationPadded(durationMillis - elapsedRealtimeMillis, pw, 0);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static void printDuration(long durationMillis, PrintWriter pw) {
        printDurationPadded(durationMillis, pw, 0);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static void printDurationPadded(long durationMillis, PrintWriter pw, int desirePaddingLength) {
        synchronized (LOCK) {
            int printLength = formatDuration(durationMillis, desirePaddingLength);
            pw.print(new String(buffer, 0, printLength));
        }
    }

    public static int formatDuration(long durationMillis, int desirePaddingLength) {
        int day;
        int hour;
        int minute;
        int seconds;
        long duration = durationMillis;
        if (buffer.length < desirePaddingLength) {
            buffer = new char[desirePaddingLength];
        }
        char[] tmpBuffer = buffer;
        int pos = 0;
        // Zero prints a single '0', right-aligned within the padding width, with no sign or unit;
        // e.g. padding 4 gives "   0".
        if (durationMillis == 0) {
            int pad = desirePaddingLength - 1;
            while (pos < pad) {
                tmpBuffer[pos] = ' ';
                pos++;
            }
            tmpBuffer[pos] = '0';
            return pos + 1;
        }
        char sign = '+';
        if (durationMillis < 0) {
            sign = '-';
            duration = -duration;
        }
        // Example: 3,723,045 ms gives 45 ms and 3723 s, then 1 hour, 2 minutes and 3 seconds,
        // printed as "+1h2m3s45ms".
        int millis = (int) (duration % 1000);
        seconds = (int) Math.floor((double) (duration / 1000));
        if (seconds > 86400) {
            day = seconds / 86400;
            seconds -= 86400 * day;
        } else {
            day = 0;
        }
        if (seconds > 3600) {
            hour = seconds / 3600;
            seconds -= hour * 3600;
        } else {
            hour = 0;
        }
        if (seconds > 60) {
            minute = seconds / 60;
            seconds -= minute * 60;
        } else {
            minute = 0;
        }
        if (desirePaddingLength != 0) {
            int width = digitsWidth(day, 1, false, 0);
            int totalInterleavingUnit = width + digitsWidth(hour, 1, width > 0, 2);
            totalInterleavingUnit += digitsWidth(minute, 1, totalInterleavingUnit > 0, 2);
            totalInterleavingUnit += digitsWidth(seconds, 1, totalInterleavingUnit > 0, 2);
            // The final +1 counts the sign; the trailing 's' of "ms" is already covered by the
            // millis unit width of 2.
            int printLength = totalInterleavingUnit + digitsWidth(millis, 2, true, totalInterleavingUnit > 0 ? 3 : 0) + 1;
            // 左侧补空格直到达到期望长度
            while (printLength < desirePaddingLength) {
                tmpBuffer[pos] = ' ';
                pos++;
                printLength++;
            }
        }
        tmpBuffer[pos] = sign;
        int start = pos + 1;
        boolean padded = desirePaddingLength != 0;
        // A unit is forced once any larger unit has been written (pos has moved past start), so
        // zeros in between still show, as in the 0m of "+1h0m5s0ms".
        pos = appendUnit(tmpBuffer, day, 'd', start, false, 0);
        pos = appendUnit(tmpBuffer, hour, 'h', pos, pos != start, padded ? 2 : 0);
        pos = appendUnit(tmpBuffer, minute, 'm', pos, pos != start, padded ? 2 : 0);
        pos = appendUnit(tmpBuffer, seconds, 's', pos, pos != start, padded ? 2 : 0);
        // Milliseconds are always written, and the closing 's' is added after them to form "ms".
        pos = appendUnit(tmpBuffer, millis, 'm', pos, true, (padded && pos != start) ? 3 : 0);
        tmpBuffer[pos] = 's';
        return pos + 1;
    }

    public static int appendUnit(char[] chars, int unitValue, char unitName, int pos, boolean alwaysShowOnLeftPadding, int expectDigitsInPadding) {
        int value = unitValue;
        if (alwaysShowOnLeftPadding || value > 0) {
            int localPos = pos;
            int digit;
            if ((alwaysShowOnLeftPadding && expectDigitsInPadding >= 3) || value > 99) {
                digit = value / 100;
                // Adding 48 turns a digit from 0 to 9 into the ASCII characters '0' to '9'.
                chars[localPos] = (char) (digit + 48);
                localPos++;
                value -= digit * 100;
            }
            // The tens digit is also written whenever a hundreds digit was, so 105 prints as "105"
            // rather than "15".
            if ((alwaysShowOnLeftPadding && expectDigitsInPadding >= 2) || value > 9 || localPos != pos) {
                digit = value / 10;
                chars[localPos] = (char) (digit + 48);
                localPos++;
                value -= digit * 10;
            }
            chars[localPos] = (char) (value + 48);
            localPos++;
            chars[localPos] = unitName;
            return localPos + 1;
        }
        return pos;
    }
}
