/*
 * Describes where a media stream can be sought: whether seeking is possible, its duration in
 * microseconds, and the SeekPoints for a requested time. SeekPoints holds two TimePosition values,
 * the same one twice when a single position is given, and compares, hashes and prints by value.
 * ConstantSeekMap reports an unseekable stream and answers every request with one fixed pair of
 * points.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Assertions;

public interface SeekMap {

    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);


    final class SeekPoints {
        public final TimePosition first;

        public final TimePosition second;

        /**
         * Uses the same position for both fields, which makes toString print a single entry.
         */
        public SeekPoints(TimePosition firstAndSecond) {
            this(firstAndSecond, firstAndSecond);
        }

        public SeekPoints(TimePosition first, TimePosition second) {
            // Null positions are rejected by Assertions.checkNotNull.
            this.first = Assertions.checkNotNull(first);
            this.second = Assertions.checkNotNull(second);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || SeekPoints.class != obj.getClass()) {
                return false;
            }
            SeekPoints other = (SeekPoints) obj;
            return first.equals(other.first) && second.equals(other.second);
        }

        @Override
        public int hashCode() {
            // Combines both fields with the usual 31 multiplier, consistent with equals comparing
            // both.
            int result = first.hashCode();
            result = 31 * result + second.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // Prints "[p]" when both points are equal and "[p, q]" otherwise.
            return "[" + first + (first.equals(second) ? "" : ", " + second) + "]";
        }
    }


    class ConstantSeekMap implements SeekMap {
        private final long durationUs;
        private final SeekPoints points;

        public ConstantSeekMap(long durationUs) {
            this(durationUs, 0);
        }

        public ConstantSeekMap(long durationUs, long position) {
            this.durationUs = durationUs;
            // A position of 0 reuses TimePosition.ZERO; any other value builds TimePosition(0,
            // position).
            points =
                    new SeekPoints(position == 0 ? TimePosition.ZERO : new TimePosition(0, position));
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            // The requested time is ignored; every call returns the same points built in the
            // constructor.
            return points;
        }
    }
}
