package com.app.mobile1;

public class RegionMatchUtil {

    /**
     * Compares len characters of a from toffset with b from ooffset, and a len of zero or less
     * returns true. Two Strings go through String.regionMatches. Other CharSequences are scanned
     * here, and their charAt decides what out-of-range offsets do.
     */
    public static boolean regionMatches2(CharSequence a, boolean ignoreCase, int toffset,CharSequence b, int ooffset, int len) {
        boolean result = true;
        if ((a instanceof String) && (b instanceof String)) {
            return ((String) a).regionMatches(ignoreCase, toffset, (String) b, ooffset, len);
        }
        while (len-- > 0) {
            char c1 = a.charAt(toffset++);
            char c2 = b.charAt(ooffset++);
            if (c1 == c2) {
                continue;
            }
            if (ignoreCase) {
                // If characters don't match but case may be ignored,
                // try converting both characters to uppercase.
                // If the results match, then the comparison scan should
                // continue.
                char u1 = Character.toUpperCase(c1);
                char u2 = Character.toUpperCase(c2);
                if (u1 == u2) {
                    continue;
                }
                // Otherwise compare the lowercase forms of the original characters.
                if (Character.toLowerCase(c1) == Character.toLowerCase(c2)) {
                    continue;
                }
            }
            result = false;
            break;
        }
        return result;
    }
}
