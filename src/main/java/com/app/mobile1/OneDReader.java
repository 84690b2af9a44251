package com.app.mobile1;

import java.util.Arrays;
import java.util.Map;

/**
 * Base of the one-dimensional barcode readers: reads rows outward from the middle of the image,
 * each also right to left, and hands each row to decodeRow.
 */
public abstract class OneDReader implements Reader2 {

    @Override
    public Result decode(BinaryImage image, Map<DecodeHintType, ?> hints) throws DecodeException, SharedHolder2 {
        int width = image.getWidth();
        int height = image.getHeight();
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines = tryHarder ? height : 15;
        int middle = height / 2;
        for (int x = 0; x < maxLines; x++) {
            // Rows alternate above and below the middle: 0, +1, -1, +2, -2 steps and so on.
            int rowStepsAboveOrBelow = (x + 1) / 2;
            boolean isAbove = (x & 0x01) == 0;
            int rowNumber = middle + rowStep * (isAbove ? rowStepsAboveOrBelow : -rowStepsAboveOrBelow);
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            AiFormatSpec row;
            try {
                row = image.getBlackRow(rowNumber, null);
            } catch (DecodeException ignored) {
                continue;
            }
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    row = reverse(row);
                }
                try {
                    Result result = decodeRow(rowNumber, row, hints);
                    Point2D[] points = result.getResultPoints();
                    if (attempt == 1 && points != null && points.length >= 2) {
                        // The row was read backwards: its points are mirrored back.
                        points[0] = new Point2D(width - points[0].getX() - 1, points[0].getY());
                        points[1] = new Point2D(width - points[1].getX() - 1, points[1].getY());
                    }
                    return result;
                } catch (ReaderException ignored) {
                    // try the other direction, then the next row
                }
            }
        }
        throw DecodeException.notFound();
    }

    @Override
    public void reset() {
    }

    public abstract Result decodeRow(int rowNumber, AiFormatSpec row, Map<DecodeHintType, ?> hints)
            throws ReaderException;

    public static AiFormatSpec reverse(AiFormatSpec row) {
        AiFormatSpec reversed = new AiFormatSpec();
        for (int i = row.getSize() - 1; i >= 0; i--) {
            reversed.appendBits(row.get(i) ? 1 : 0, 1);
        }
        return reversed;
    }

    /**
     * Counts the widths of counters.length runs of alternating colour from start.
     */
    public static void recordPattern(AiFormatSpec row, int start, int[] counters) throws DecodeException {
        int numCounters = counters.length;
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.getSize();
        if (start >= end) {
            throw DecodeException.notFound();
        }
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (++counterPosition == numCounters) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        // The last run may end with the row.
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw DecodeException.notFound();
        }
    }

    /**
     * How far the run widths are from the pattern, as a share of the total width; infinite when one
     * run is off by more than maxIndividualVariance units.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
