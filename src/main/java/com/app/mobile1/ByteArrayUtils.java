/*
 * Static helpers that compare byte ranges: a zero check over a buffer prefix, a region comparison
 * that can treat trailing zero bytes as padding, and an ASCII string match built on that
 * comparison. They keep no state. Callers must pass offsets and lengths that lie inside the
 * arrays, or an ArrayIndexOutOfBoundsException is thrown.
 */
package com.app.mobile1;

import java.io.UnsupportedEncodingException;

public class ByteArrayUtils {

    /**
     * Checks only the first length bytes, so a length of zero returns true and a length past
     * buffer.length throws.
     */
    public static boolean isZeroed(byte[] buffer, int length) {
        for (int i = 0; i < length; ++i) {
            if (buffer[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Like {@link java.util.Arrays#equals(byte[], byte[])} but with comparison
     * range options.
     */
    public static boolean regionMatches(byte[] one, int oneOff, int oneLen,
                                        byte[] two, int twoOff, int twoLen, boolean zeroTerminateOne) {
        // The shared prefix is compared first; a mismatch there fails whatever zeroTerminateOne
        // says.
        int minLength = Math.min(oneLen, twoLen);
        for (int i = 0; i < minLength; ++i) {
            if (one[oneOff + i] != two[twoOff + i]) {
                return false;
            }
        }
        if (oneLen == twoLen) {
            return true;
        } else if (zeroTerminateOne) {
            if (oneLen > twoLen) {
                for (int i = twoLen; i < oneLen; ++i) {
                    if (one[oneOff + i] != 0) {
                        return false;
                    }
                }
            } else {
                for (int i = oneLen; i < twoLen; ++i) {
                    if (two[twoOff + i] != 0) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean asciiMatches(String ascii, byte[] buffer, int offset, int length) {
        byte[] bytes;
        try {
            // Every Java platform must support US-ASCII, so the wrapped exception is not expected
            // in practice.
            bytes = ascii.getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // Padding is off, so the encoded text must be exactly length bytes long to match.
        return regionMatches(bytes, 0, bytes.length, buffer, offset, length, false);
    }
}
