package com.app.mobile1;

import com.google.zxing.NotFoundException;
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
        com.google.zxing.Result result;
        try {
            result = reader.decodeRow(rowNumber, bits, ZxingReaderAdapter.toZxingHints(hints));
        } catch (NotFoundException e) {
            throw DecodeException.notFound();
        } catch (com.google.zxing.ChecksumException e) {
            throw ChecksumException.getChecksumInstance();
        } catch (com.google.zxing.FormatException e) {
            throw SharedHolder2.getInstance();
        }
        return new Result(result.getText(), result.getRawBytes(), ZxingReaderAdapter.toPoints(result.getResultPoints()),
                BarcodeFormat.valueOf(result.getBarcodeFormat().name()));
    }

    @Override
    public void reset() {
        reader.reset();
    }
}
