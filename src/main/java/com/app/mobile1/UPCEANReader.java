package com.app.mobile1;

import java.util.Map;

/**
 * Base of the UPC and EAN readers: finds the start guard, lets the subclass read the digits,
 * checks the end guard, the quiet zones and the check digit, then looks for a two-digit extension.
 */
public abstract class UPCEANReader extends OneDReader {

    public static final float MAX_AVG_VARIANCE = 0.48f;
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    public static final int[] START_END_PATTERN = {1, 1, 1};
    public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    public static final int[] EXTENSION_START_PATTERN = {1, 1, 2};

    /**
     * The "odd", or "L", patterns of the digits 0 to 9, as widths of bar and space runs.
     */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };

    /**
     * L_PATTERNS, then at 10 to 19 the "even", or "G", patterns: the same widths reversed.
     */
    public static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            L_AND_G_PATTERNS[i] = reversedWidths;
        }
    }

    public final StringBuilder decodeRowStringBuffer = new StringBuilder(20);
    public final UpcEanExtensionReader extensionReader = new UpcEanExtensionReader();

    /**
     * The first start guard with white before it as wide as itself.
     */
    public static int[] rowToCounters(AiFormatSpec row) throws DecodeException {
        int nextStart = 0;
        while (true) {
            int[] startRange = findGuardPattern(row, nextStart, false, START_END_PATTERN);
            int start = startRange[0];
            nextStart = startRange[1];
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0 && isWhite(row, quietStart, start)) {
                return startRange;
            }
        }
    }

    public static boolean isWhite(AiFormatSpec row, int start, int end) {
        for (int i = start; i < end; i++) {
            if (row.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Result decodeRow(int rowNumber, AiFormatSpec row, Map<DecodeHintType, ?> hints)
            throws DecodeException, ChecksumException, SharedHolder2 {
        return decodeRow(rowNumber, row, rowToCounters(row), hints);
    }

    public Result decodeRow(int rowNumber, AiFormatSpec row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
            throws DecodeException, ChecksumException, SharedHolder2 {
        StringBuilder result = decodeRowStringBuffer;
        result.setLength(0);
        int endStart = decodeMiddle(row, startGuardRange, result);
        int[] endRange = decodeEnd(row, endStart);

        // A quiet zone at least as wide as the end guard must follow it.
        int end = endRange[1];
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.getSize() || !isWhite(row, end, quietEnd)) {
            throw DecodeException.notFound();
        }

        String resultString = result.toString();
        if (resultString.length() < 8) {
            throw SharedHolder2.getInstance();
        }
        if (!checkContents(resultString)) {
            throw ChecksumException.getChecksumInstance();
        }

        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;
        Result decodeResult = new Result(resultString, null,
                new Point2D[]{new Point2D(left, rowNumber), new Point2D(right, rowNumber)}, getBarcodeFormat());
        try {
            int[] extensionStart = findGuardPattern(row, endRange[1], false, EXTENSION_START_PATTERN);
            decodeResult.putAllMetadata(extensionReader.decodeRow(rowNumber, row, extensionStart).getResultMetadata());
        } catch (ReaderException ignored) {
            // no extension
        }
        return decodeResult;
    }

    /**
     * Whether the last digit is the check digit of the others.
     */
    public boolean checkContents(String s) throws SharedHolder2 {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int check = Character.digit(s.charAt(length - 1), 10);
        // Digits from the right, the check digit left out, weigh 3 and 1 in turn.
        int sum = 0;
        for (int i = length - 2; i >= 0; i--) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw SharedHolder2.getInstance();
            }
            sum += (length - 2 - i) % 2 == 0 ? digit * 3 : digit;
        }
        return (1000 - sum) % 10 == check;
    }

    public int[] decodeEnd(AiFormatSpec row, int endStart) throws DecodeException {
        return findGuardPattern(row, endStart, false, START_END_PATTERN);
    }

    /**
     * The range {start, end} of the first run of the guard pattern from rowOffset, starting with
     * white when whiteFirst.
     */
    public static int[] findGuardPattern(AiFormatSpec row, int rowOffset, boolean whiteFirst, int[] pattern)
            throws DecodeException {
        int[] counters = new int[pattern.length];
        int width = row.getSize();
        rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;
        for (int x = rowOffset; x < width; x++) {
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{patternStart, x};
                    }
                    // Slide by one bar and one space.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw DecodeException.notFound();
    }

    /**
     * The index in patterns of the digit at rowOffset; its run widths are left in counters.
     */
    public static int decodeDigit(AiFormatSpec row, int[] counters, int rowOffset, int[][] patterns)
            throws DecodeException {
        recordPattern(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch < 0) {
            throw DecodeException.notFound();
        }
        return bestMatch;
    }

    public abstract BarcodeFormat getBarcodeFormat();

    public abstract int decodeMiddle(AiFormatSpec row, int[] startRange, StringBuilder resultString)
            throws DecodeException;
}
