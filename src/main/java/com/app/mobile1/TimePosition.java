/*
 * Immutable pair of a timeUs value and a position, with value equality. ZERO is the (0, 0) pair.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

public final class TimePosition {
    public final long timeUs;//时间
    public final long position;

    public static final TimePosition ZERO = new TimePosition(0L, 0L);

    public TimePosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    /**
     * Equal only to another TimePosition whose two fields match exactly.
     */
    public boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        } else if(other != null && TimePosition.class == other.getClass()) {
            TimePosition that = (TimePosition)other;
            return this.timeUs == that.timeUs && this.position == that.position;
        } else {
            return false;
        }
    }

    /**
     * Each long is cut to its low 32 bits before mixing. For example, timeUs 5 and position 7 give
     * 5 * 31 + 7 = 162.
     */
    public int hashCode() {
        int result = (int)this.timeUs;
        result = result * 31 + (int)this.position;
        return result;
    }

    public String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }
}
