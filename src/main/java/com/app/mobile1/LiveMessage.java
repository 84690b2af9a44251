package com.app.mobile1;

/**
 * Words of the live module that come from the server's word table.
 */
public class LiveMessage {
    /** The two stat tab names that are left out while riskFlag is on. */
    public static String riskTabName = WordsCache.lookupWord("riskTabName");
    public static String riskTabNameAlt = WordsCache.lookupWord("riskTabNameAlt");
}
