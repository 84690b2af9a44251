/*
 * Turns the eight bar and space widths of a PDF417 symbol into its 17-module bit pattern. The
 * widths are first sampled onto 17 modules, and the result is kept if the library's symbol table
 * knows it. Otherwise the table symbol with the closest width ratios is taken.
 */
package com.app.mobile1;

import com.google.zxing.pdf417.PDF417Common;

/**
 * 条码识别器
 */
public final class BarcodeReader {

    /**
     * Each table symbol's eight run lengths divided by 17. Runs are read from the low bit, which
     * is the last module, so they fill index 7 down to 0.
     */
    public static final float[][] patternWeights = new float[PDF417Common.SYMBOL_TABLE.length][8];

    static {
        for (int i = 0; i < PDF417Common.SYMBOL_TABLE.length; i++) {
            int pattern = PDF417Common.SYMBOL_TABLE[i];
            int currentBit = pattern & 1;
            for (int j = 0; j < 8; j++) {
                float weight = 0;
                while ((pattern & 1) == currentBit) {
                    weight += 1;
                    pattern >>= 1;
                }
                currentBit = pattern & 1;
                patternWeights[i][8 - j - 1] = weight / 17.0f;
            }
        }
    }

    /**
     * Each width becomes that many bits, 1 at even indexes (bars) and 0 at odd indexes (spaces);
     * widths {2, 1} give binary 110, which is 6.
     */
    public static int encodeBits(int[] widths) {
        long bits = 0;
        for (int i = 0; i < widths.length; i++) {
            for (int j = 0; j < widths[i]; j++) {
                bits <<= 1;
                int bar = i % 2 == 0 ? 1 : 0;
                bits |= bar;
            }
        }
        return (int) bits;
    }

    /**
     * The smallest squared distance wins, and a candidate is dropped once its partial sum reaches
     * the best so far; all-zero counters make every ratio NaN, so nothing matches and -1 is
     * returned.
     */
    public static int matchPattern(int[] counters) {
        int total = PDF417Common.getBitCountSum(counters);
        float[] normalized = new float[8];
        for (int i = 0; i < 8; i++) {
            normalized[i] = counters[i] / (float) total;
        }
        float bestError = Float.MAX_VALUE;
        int bestMatch = -1;
        for (int i = 0; i < patternWeights.length; i++) {
            float error = 0;
            float[] averagePattern = patternWeights[i];
            for (int j = 0; j < 8; j++) {
                float diff = averagePattern[j] - normalized[j];
                error += diff * diff;
                if (error >= bestError) {
                    break;
                }
            }
            if (error < bestError) {
                bestError = error;
                bestMatch = PDF417Common.SYMBOL_TABLE[i];
            }
        }
        return bestMatch;
    }

    public static int lookupCode(int[] counters) {
        int pattern = encodeBits(counters);
        return PDF417Common.getCodeword(pattern) != -1 ? pattern : -1;
    }

    public static int decodeCounts(int[] counters) {
        int bits = lookupCode(toPattern(counters));
        return bits != -1 ?
                bits :
                matchPattern(counters);
    }

    public static int[] toPattern(int[] counters) {
        float total = PDF417Common.getBitCountSum(counters);
        int[] pattern = new int[8];
        int sum = 0;
        int j = 0;
        for (int i = 0; i < 17; i++) {
            int width = counters[j];
            // 采样点落在当前宽度之后则移到下一个宽度
            if (sum + width <= total / 34.0f + i * total / 17.0f) {
                sum += width;
                j++;
            }
            pattern[j]++;
        }
        return pattern;
    }
}
