/*
 * Rounds x up to the next power of two: 5 gives 8, 8 stays 8, and 1 gives 1.
 */
package com.app.mobile1;

public final class PowerOfTwo {
    public static int nextPowerOfTwo(int x) {
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }
}
