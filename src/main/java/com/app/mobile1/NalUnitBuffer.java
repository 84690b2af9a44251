/*
 * Collects one NAL unit of a chosen type, prefixed with a 00 00 01 start code. startNalUnit begins
 * filling only on a matching type, appendData copies bytes while filling, and endNalUnit trims the
 * tail and marks the unit complete.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.Assertions;
import java.util.Arrays;

/**
 * A buffer for a single NAL unit.
 */
public final class NalUnitBuffer {

    public final int targetType;

    public byte[] nalData;
    public int bufferLength;
    public boolean isFilling;
    public boolean isCompleted;

    public NalUnitBuffer(int targetType, int initialCapacity) {
        this.targetType = targetType;
        // The three extra bytes hold the start code; array creation leaves the first two at zero.
        nalData = new byte[3 + initialCapacity];
        // NAL start code. 00 00 01
        nalData[2] = 1;
    }

    public void appendData(byte[] data, int offset, int limit) {
        if (!isFilling) {
            return;
        }

        int readLength = limit - offset;

        // Growth doubles the needed size: 10 bytes used plus 20 incoming in a 25-byte array
        // resizes it to 60.
        if (nalData.length < bufferLength + readLength) {
            nalData = Arrays.copyOf(nalData,
                    (bufferLength + readLength) * 2);
        }

        System.arraycopy(data, offset, nalData, bufferLength, readLength);
        bufferLength += readLength;
    }


    public boolean endNalUnit(int nalUnitLength) {
        if (!isFilling) {
            return false;
        }

        // Removes the trailing nalUnitLength bytes from the buffered unit.
        bufferLength -= nalUnitLength;
        isFilling = false;
        isCompleted = true;
        return true;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void reset() {
        isFilling = false;
        isCompleted = false;
    }

    public void startNalUnit(int type) {
        // Throws if a unit is still filling.
        Assertions.checkState(!isFilling);

        isFilling = type == targetType;
        if (isFilling) {
            // Initialize the data and set the start_code_prefix to 00 00 01.
            bufferLength = 3;
            isCompleted = false;
        }
    }
}
