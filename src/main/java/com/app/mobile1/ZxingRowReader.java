package com.app.mobile1;

import com.google.zxing.common.BitArray;

import java.util.Map;

/**
 * A one-dimensional reader of the scanner's family that hands each row on to one of ZXing's row
 * readers, for the formats that have no reader of their own here.
 */
public final class ZxingRowReader extends OneDReader {

    public final com.google.zxing.oned.OneDReader reader;

    public ZxingRowReader(com.google.zxing.oned.OneDReader reader) {
        this.reader = reader;
    }

    @Override
    public Result decodeRow(int rowNumber, AiFormatSpec row, Map<DecodeHintType, ?> hints)
            throws DecodeException, ChecksumException, SharedHolder2 {
        BitArray bits = new BitArray(row.getSize());
        for (int i = 0; i < row.getSize(); i++) {
            if (row.get(i)) {
                bits.set(i);
            }
        }
        return ZxingReaderAdapter.read(() -> reader.decodeRow(rowNumber, bits, ZxingReaderAdapter.toZxingHints(hints)));
    }

    @Override
    public void reset() {
        reader.reset();
    }
}
