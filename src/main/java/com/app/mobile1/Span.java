/*
 * An immutable pair of non-negative long values, start and end, with shared constants for the zero
 * and maximum combinations and equality based on both fields.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Assertions;

public final class Span {
    public static final Span ZERO = new Span(0L, 0L);
    public static final Span MAX_BOTH = new Span(Long.MAX_VALUE, Long.MAX_VALUE);
    public static final Span MAX_ZERO = new Span(Long.MAX_VALUE, 0L);
    public static final Span ZERO_MAX = new Span(0L, Long.MAX_VALUE);
    /**
     * EMPTY refers to the same instance as ZERO, so EMPTY == ZERO is true.
     */
    public static final Span EMPTY = ZERO;
    public final long start;
    public final long end;

    /**
     * Creates an instance with {@code start} set to {@code startMs} and {@code end} set to {@code
     * endMs}. Both values must be non-negative.
     */
    public Span(long startMs, long endMs) {
        // Negative values fail the argument check.
        Assertions.checkArgument(startMs >= 0);
        Assertions.checkArgument(endMs >= 0);
        start = startMs;
        end = endMs;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Span other = (Span) obj;
        return start == other.start && end == other.end;
    }

    @Override
    public int hashCode() {
        // Each long is cast to int, which keeps its low 32 bits. Span(1, 2) hashes to 1*31 + 2 =
        // 33; for MAX_BOTH both casts give -1, so the hash is -32.
        return ((int) start * 31) + (int) end;
    }
}
