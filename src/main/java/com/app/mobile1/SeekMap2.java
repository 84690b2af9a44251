/*
 * Extends SeekMap with a seek-position lookup and a second duration getter. UnsetSeekMap, built
 * with C.TIME_UNSET, maps every time to position 0 and reports -1 as its duration.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.C;

public interface SeekMap2 extends SeekMap {

    long getSeekPosition(long timeUs);

    long getDurationUs2();
    /**
     * A {@link SeekMap2} for which all seeks map to position {@code 0}.
     */
    class UnsetSeekMap extends ConstantSeekMap implements SeekMap2 {

        public UnsetSeekMap() {
            super(C.TIME_UNSET);
        }

        @Override
        public long getSeekPosition(long timeUs) {
            return 0;
        }

        @Override
        public long getDurationUs2(){
            return -1L;
        }

    }

}
