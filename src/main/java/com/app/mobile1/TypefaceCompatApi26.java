package com.app.mobile1;

/**
 * The typeface loader for API 26 and up; the file-based loading of TypefaceCompatBase works there
 * as it is.
 */
public class TypefaceCompatApi26 extends TypefaceCompatBase {}
