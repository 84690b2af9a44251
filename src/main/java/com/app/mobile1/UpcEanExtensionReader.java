/*
 * Decodes a two-digit UPC/EAN extension from one barcode row. decodeRow clears the shared result
 * buffer, and decodeExtension reads the two digits after the start range and checks their parity.
 * createMetadata then stores the value as an issue number. The reported points run from the middle
 * of the start range to the end of the last digit. The counters and the builder are reused between
 * calls, so one instance decodes one row at a time.
 */
package com.app.mobile1;

import java.util.EnumMap;
import java.util.Map;

public final class UpcEanExtensionReader {

    public final int[] counters = new int[4];
    public final StringBuilder resultBuilder = new StringBuilder();

    public Result decodeRow(int rowNumber, AiFormatSpec row, int[] startRange) throws DecodeException {
        StringBuilder result = resultBuilder;
        result.setLength(0);
        int end = decodeExtension(row, startRange, result);

        String resultString = result.toString();
        Map<ResultMetadataKey, Object> extensionData = createMetadata(resultString);

        // The begin point's x is the midpoint of the start range; the end point's x is the offset
        // that decodeExtension returned.
        Point2D begin = new Point2D((startRange[0] + startRange[1]) / 2.0f, rowNumber);
        Point2D end2D = new Point2D(end, rowNumber);
        Result extensionResult =
                new Result(resultString, null, new Point2D[]{begin, end2D}, BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionData != null) {
            extensionResult.putAllMetadata(extensionData);
        }
        return extensionResult;
    }

    // Reads the two extension digits; the parity pattern must match their value mod 4
    public int decodeExtension(AiFormatSpec row, int[] startRange, StringBuilder result)
            throws DecodeException {
        final int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];

        int checkParity = 0;

        // A match of 10 or more means a G-pattern digit. It is stored as a bit: the first digit in
        // bit 1, the second in bit 0.
        for (int x = 0; x < 2 && rowOffset < end; x++) {
            int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            // The widths of the four bar and space runs just read are added up to move past the
            // digit.
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                checkParity |= 1 << (1 - x);
            }
            if (x != 1) {
                // Read off separator if not last
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }

        // Running out of row before two digits have been read fails the decode.
        if (result.length() != 2) {
            throw DecodeException.getInstance();
        }

        // For example, the digits 13 give 13 mod 4 = 1, so the first digit must be L and the
        // second G.
        if (Integer.parseInt(result.toString()) % 4 != checkParity) {
            throw DecodeException.getInstance();
        }

        return rowOffset;
    }

    /**
     * Returns null unless the text is exactly two characters; for example, "07" gives an
     * ISSUE_NUMBER of 7.
     */
    public static Map<ResultMetadataKey, Object> createMetadata(String result) {
        if (result.length() != 2) {
            return null;
        }
        Map<ResultMetadataKey, Object> metadata = new EnumMap<>(ResultMetadataKey.class);
        metadata.put(ResultMetadataKey.ISSUE_NUMBER, Integer.valueOf(result));
        return metadata;
    }
}
