package com.app.mobile1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Reads every one-dimensional format that the hints allow, or all of them: UPC/EAN, Codabar and
 * Code 93. The first reader that decodes a row wins.
 */
public final class OneDimensionalReader extends OneDReader {

    public final OneDReader[] readers;

    public OneDimensionalReader(Map<DecodeHintType, ?> hints) {
        @SuppressWarnings("unchecked")
        Collection<BarcodeFormat> possibleFormats = hints == null ? null :
                (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection<OneDReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
            if (possibleFormats.contains(BarcodeFormat.EAN_13) || possibleFormats.contains(BarcodeFormat.UPC_A)
                    || possibleFormats.contains(BarcodeFormat.EAN_8) || possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new MultiUpcEanReader(hints));
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_93)) {
                readers.add(new Code93Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.CODABAR)) {
                readers.add(new CodabarReader());
            }
        }
        if (readers.isEmpty()) {
            readers.add(new MultiUpcEanReader(hints));
            readers.add(new CodabarReader());
            readers.add(new Code93Reader());
        }
        this.readers = readers.toArray(new OneDReader[0]);
    }

    @Override
    public Result decodeRow(int rowNumber, AiFormatSpec row, Map<DecodeHintType, ?> hints) throws DecodeException {
        for (OneDReader reader : readers) {
            try {
                return reader.decodeRow(rowNumber, row, hints);
            } catch (ReaderException re) {
                // next reader
            }
        }
        throw DecodeException.notFound();
    }

    @Override
    public void reset() {
        for (OneDReader reader : readers) {
            reader.reset();
        }
    }
}
