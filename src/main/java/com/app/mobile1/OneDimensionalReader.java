package com.app.mobile1;

import com.google.zxing.oned.Code128Reader;
import com.google.zxing.oned.Code39Reader;
import com.google.zxing.oned.ITFReader;
import com.google.zxing.oned.rss.RSS14Reader;
import com.google.zxing.oned.rss.expanded.RSSExpandedReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Reads every one-dimensional format that the hints allow, or all of them: UPC/EAN, Codabar and
 * Code 93 with this family's readers, Code 39, Code 128, ITF and GS1 DataBar with ZXing's. The
 * first reader that decodes a row wins.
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
            if (possibleFormats.contains(BarcodeFormat.CODE_39)) {
                readers.add(new ZxingRowReader(new Code39Reader()));
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_93)) {
                readers.add(new Code93Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_128)) {
                readers.add(new ZxingRowReader(new Code128Reader()));
            }
            if (possibleFormats.contains(BarcodeFormat.ITF)) {
                readers.add(new ZxingRowReader(new ITFReader()));
            }
            if (possibleFormats.contains(BarcodeFormat.CODABAR)) {
                readers.add(new CodabarReader());
            }
            if (possibleFormats.contains(BarcodeFormat.RSS_14)) {
                readers.add(new ZxingRowReader(new RSS14Reader()));
            }
            if (possibleFormats.contains(BarcodeFormat.RSS_EXPANDED)) {
                readers.add(new ZxingRowReader(new RSSExpandedReader()));
            }
        }
        if (readers.isEmpty()) {
            readers.add(new MultiUpcEanReader(hints));
            readers.add(new ZxingRowReader(new Code39Reader()));
            readers.add(new CodabarReader());
            readers.add(new Code93Reader());
            readers.add(new ZxingRowReader(new Code128Reader()));
            readers.add(new ZxingRowReader(new ITFReader()));
            readers.add(new ZxingRowReader(new RSS14Reader()));
            readers.add(new ZxingRowReader(new RSSExpandedReader()));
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
