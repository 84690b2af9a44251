/*
 * Static helpers for binary search over sorted arrays, null-tolerant equality and array capacity
 * sizing. The search methods only look at the first size slots. The sizing methods round a byte
 * count up to a power of two minus 12.
 */
package com.app.mobile1;

public class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    /**
     * Expects array[0..size-1] sorted ascending. Returns the index of a match, or ~lo (always
     * negative) when absent. Example: searching 5 in {1,3,7} leaves lo=2 and returns -3.
     */
    public static int binarySearchInts(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {

            // The unsigned shift keeps the midpoint correct even if lo + hi goes past the int
            // range.
            final int mid = (lo + hi) >>> 1;
            final int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue > value) {
                hi = mid - 1;
            } else {
                return mid; // value found
            }
        }
        return ~lo; // value not present
    }

    public static int binarySearchLongs(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {

            final int mid = (lo + hi) >>> 1;
            final long midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue > value) {
                hi = mid - 1;
            } else {
                return mid; // value found
            }
        }
        return ~lo; // value not present
    }

    public static boolean objectEquals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {

            // Example: need 20 fails at i=4 (limit 4) and fits at i=5, giving 20, while need 21
            // gives 52. If no size fits, need is returned unchanged.
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }

    public static int idealIntArraySize(int need) {

        // Sizes the array in bytes at four bytes per int, then converts back to a count. Example:
        // need 3 is 12 bytes, rounds to 20, and gives 5.
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {

        return idealByteArraySize(need * 8) / 8;
    }
}
