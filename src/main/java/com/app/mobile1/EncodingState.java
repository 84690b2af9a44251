/*
 * Holds a mutable cursor position and one of three encoding modes for a caller that walks input
 * and switches modes as it goes. It starts at position zero in NUMERIC mode.
 */
package com.app.mobile1;

public final class EncodingState {
    public int position = 0;
    public EncodingMode mode = EncodingMode.NUMERIC;

    public int getPosition() {
        return position;
    }

    /**
     * Adds the change without bounds checks, so a negative value moves the cursor back.
     */
    public void advance(int positionChange) {
        position += positionChange;
    }

    public boolean isAlphanumeric() {
        return mode == EncodingMode.ALPHA;
    }

    public boolean isByteMode() {
        return mode == EncodingMode.ISO_IEC_646;
    }

    public void setAlphanumericMode() {
        mode = EncodingMode.ALPHA;
    }

    public void setByteMode() {
        mode = EncodingMode.ISO_IEC_646;
    }

    public void setNumericMode() {
        mode = EncodingMode.NUMERIC;
    }

    public void setPosition(int newPosition) {
        position = newPosition;
    }

    public enum EncodingMode {
        NUMERIC, ALPHA, ISO_IEC_646
    }
}
