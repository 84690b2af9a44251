/*
 * Turns a string into a one-row barcode pattern and scales it into a BaseModel grid. encode
 * validates its input and resolves the margin, the subclass's encodeContents produces the pattern
 * as booleans, and toBitMatrix stretches each cell across the output width. fillRuns is a helper
 * for building patterns from run lengths.
 */
package com.app.mobile1;

import java.util.Map;
import com.google.zxing.EncodeHintType;

public abstract class OneDimensionalWriter implements BarcodeDecoder {
    /**
     * Writes alternating runs of equal values starting at col, flipping the value after each run;
     * for example {2,1} with startWhite true sets two cells true and one false and returns 3. The
     * row must have room for the sum of all runs.
     */
    public static int fillRuns(boolean[] row, int col, int[] runWidths, boolean startWhite) {
        boolean color = startWhite;
        int numWritten = 0;
        for (int run : runWidths) {
            for (int j = 0; j < run; j++) {
                int index = col;
                col = index + 1;
                row[index] = color;
            }
            numWritten += run;
            color = !color;
        }
        return numWritten;
    }

    public static BaseModel toBitMatrix(boolean[] row, int width, int height, int sidesMargin) {
        boolean[] encoded = row;
        int inputWidth = encoded.length;
        // sidesMargin is the total quiet area shared by both sides, and widening to fullWidth
        // guarantees multiple is at least 1.
        int fullWidth = inputWidth + sidesMargin;
        int outputWidth = Math.max(width, fullWidth);
        int outputHeight = Math.max(1, height);
        int multiple = outputWidth / fullWidth;
        // Centers the scaled pattern; for a 50-cell pattern, margin 10 and width 200, fullWidth is
        // 60, multiple is 3, and leftPadding is (200 - 150) / 2 = 25.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        BaseModel output = new BaseModel(outputWidth, outputHeight);
        int x = 0;
        int outputX = leftPadding;
        while (x < inputWidth) {
            if (encoded[x]) {
                // Each true cell fills a block multiple columns wide down the whole output height;
                // false cells are left untouched.
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
            x++;
            outputX += multiple;
        }
        return output;
    }

    @Override
    public BaseModel encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws AppException2 {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        } else {
            int sidesMargin = getDefaultMargin();
            if (hints != null) {
                // A MARGIN hint overrides the default of 10 and must hold an Integer, or the cast
                // throws ClassCastException.
                Integer margin = (Integer) hints.get(EncodeHintType.MARGIN);
                if (margin != null) {
                    sidesMargin = margin;
                }
            }
            return toBitMatrix(encodeContents(contents), width, height, sidesMargin);
        }
    }

    public int getDefaultMargin() {
        return 10;
    }

    public abstract boolean[] encodeContents(String str);
}
