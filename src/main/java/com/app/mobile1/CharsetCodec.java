package com.app.mobile1;

import java.nio.charset.Charset;

/**
 * provides some utility methods to {@link Charset}
 */
public class CharsetCodec {

    /**
     * Compares two CharSequence instances (null-safe; two nulls are considered equal).
     */
    public static boolean contentEquals(final CharSequence s1, final CharSequence s2) {
        if (s1 == s2) { // Quick test for both null and identity
            return true;
        }
        if (s1 == null || s2 == null) { // If both not identical then if either is null, false
            return false;
        }
        // Two Strings take the String.equals path.
        if (s1 instanceof String && s2 instanceof String) {
            return s1.equals(s2);
        }
        // Non-String pairs are compared through regionMatches2 from index 0 of both, over the
        // longer of the two lengths. The negated comparison with false equals its plain result.
        return !(RegionMatchUtil.regionMatches2(s1, false, 0, s2, 0, Math.max(s1.length(), s2.length())) == false);
    }

    /**
     * Encodes with UTF-8. A null string gives null rather than an
     * exception.
     */
    public static byte[] encode(final String string) {
        return encode(string, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static byte[] encode(final String string, final Charset charset) {
        // A null charset with a non-null string throws NullPointerException from getBytes.
        return string == null ? null : string.getBytes(charset);
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the default
     * charset.
     *
     * @param bytes The bytes to be decoded into characters
     * @return A new String decoded from the specified array of bytes using the default
     *         charset, or null if the input byte array was null.
     */
    public static String decode(final byte[] bytes) {
        return decode(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the given
     * charset.
     *
     * @param bytes The bytes to be decoded into characters
     * @param charset The {@link Charset} used to decode the bytes; not {@code null}
     * @return A new String decoded from the specified array of bytes using the given
     *         charset, or null if the input byte array was null.
     * @throws NullPointerException If {@code charset} is {@code null}
     */
    public static String decode(final byte[] bytes, final Charset charset) {
        return bytes == null ? null : new String(bytes, charset);
    }
}
