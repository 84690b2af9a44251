package com.app.mobile1;

/**
 * The typeface loader for API 21 and up; the file-based loading of TypefaceCompatBase works there
 * as it is.
 */
public class TypefaceCompatApi21 extends TypefaceCompatBase {
    public static boolean isUsable() {
        return true;
    }
}
