package com.app.mobile1;

/**
 * The typeface loader for API 29 and up; the file-based loading of TypefaceCompatBase works there
 * as it is.
 */
public class TypefaceCompatApi29 extends TypefaceCompatBase {}
