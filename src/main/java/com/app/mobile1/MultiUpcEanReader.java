/*
 * Decodes one barcode row by trying a set of UPC/EAN sub-readers in turn and returning the first
 * result. The sub-readers are chosen from the POSSIBLE_FORMATS hint. An EAN-13 result with a
 * leading '0' is turned into UPC-A when UPC-A is allowed. A reader that throws ReaderException is
 * skipped. If no reader succeeds, a not-found DecodeException is thrown.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * EAN_13、EAN_8、UPC_A、UPC_E
 */
public final class MultiUpcEanReader extends OneDReader {

    /**
     * Order matters: decodeRow returns the first reader's success, so earlier readers take
     * priority.
     */
    public final UPCEANReader[] readers;

    public MultiUpcEanReader(Map<DecodeHintType, ?> hints) {
        Collection<BarcodeFormat> possibleFormats = hints == null ? null :
                (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection<UPCEANReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
            // UPC-A is only added when EAN-13 is absent, because EAN-13 results with a leading '0'
            // are converted to UPC-A later anyway.
            if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                readers.add(new EAN13Reader());
            } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                readers.add(new UpcAReader());
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                readers.add(new Ean8Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new UpcEReader());
            }
        }
        // Covers both no hints and hints that name none of these formats. No UPC-A reader is added
        // because UPC-A codes come back through EAN-13 conversion.
        if (readers.isEmpty()) {
            readers.add(new EAN13Reader());
            readers.add(new Ean8Reader());
            readers.add(new UpcEReader());
        }
        this.readers = readers.toArray(new UPCEANReader[readers.size()]);
    }

    @Override
    public Result decodeRow(int rowNumber, AiFormatSpec row, Map<DecodeHintType, ?> hints)
            throws DecodeException {
        // Computed once from the row and handed to every reader, so no reader recomputes it.
        int[] startGuardPattern = UPCEANReader.rowToCounters(row);
        for (UPCEANReader reader : readers) {
            Result result;
            try {
                result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
            } catch (ReaderException re) {
                // A failing reader does not end the search; the next reader gets the same row.
                continue;
            }
            // An EAN-13 code with a leading '0' is reported as UPC-A when UPC-A is allowed
            boolean ean13MayBeUPCA =
                    result.getBarcodeFormat() == BarcodeFormat.EAN_13 &&
                            result.getText().charAt(0) == '0';
            Collection<BarcodeFormat> possibleFormats =
                    hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
            // With no format hint, UPC-A counts as allowed.
            boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

            if (ean13MayBeUPCA && canReturnUPCA) {
                // Drops the leading '0', so "0123456789012" becomes "123456789012"; the raw bytes,
                // points and metadata are carried over.
                Result resultUPCA = new Result(result.getText().substring(1),
                        result.getRawBytes(),
                        result.getResultPoints(),
                        BarcodeFormat.UPC_A);
                resultUPCA.putAllMetadata(result.getResultMetadata());
                return resultUPCA;
            }
            return result;
        }
        // Reached only when every reader threw, including when the list is exhausted.
        throw DecodeException.notFound();
    }

    @Override
    public void reset() {
        // Resets every sub-reader so none keeps state into the next decode.
        for (UPCEANReader reader : readers) {
            reader.reset();
        }
    }

}
