package com.app.mobile1;

/**
 * The word that follows the live room and fans labels, looked up under its own name.
 */
public class MStringComponent {
    public static String SUFFIX = WordsCache.lookupWord("SUFFIX");
}
