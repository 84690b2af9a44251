/*
 * Turns a string into a file name: the MD5 hex of the whole string, plus its extension when
 * extractExtension finds one.
 */
package com.app.mobile1;

import android.text.TextUtils;

public class FileNameResolver implements StringTransformer {

    // Only a short extension after the last path separator is kept
    public final String extractExtension(String str) {
        int lastIndexOf = str.lastIndexOf(46);
        int lastIndexOf2 = str.lastIndexOf(47);
        // For a/b.jpeg (length 8) the dot is at 3, and 3+6 > 8 keeps jpeg; a longer extension, or
        // a dot before the last slash, gives empty.
        return (lastIndexOf == -1 || lastIndexOf <= lastIndexOf2 || lastIndexOf + 2 + 4 <= str.length()) ? "" : str.substring(lastIndexOf + 1, str.length());
    }

    @Override
    public String transform(String str) {
        String extractExtension = extractExtension(str);
        String d = Md5Utils.md5Hex(str);
        if (TextUtils.isEmpty(extractExtension)) {
            return d;
        }
        return d + "." + extractExtension;
    }
}
