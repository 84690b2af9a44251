package com.app.mobile1;

/**
 * The bar widths of each digit in Interleaved 2 of 5: two wide (3) and three narrow (1) elements.
 */
public final class ItfPatterns {

    private static final int N = 1;
    private static final int W = 3;

    public static final int[][] DIGIT_PATTERNS = {
            {N, N, W, W, N}, // 0
            {W, N, N, N, W}, // 1
            {N, W, N, N, W}, // 2
            {W, W, N, N, N}, // 3
            {N, N, W, N, W}, // 4
            {W, N, W, N, N}, // 5
            {N, W, W, N, N}, // 6
            {N, N, N, W, W}, // 7
            {W, N, N, W, N}, // 8
            {N, W, N, W, N}  // 9
    };

    private ItfPatterns() {
    }
}
