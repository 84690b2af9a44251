package com.app.mobile1;

/**
 * The round text of a match as shown: "" for none, else the text without surrounding spaces.
 */
public class RoundFormatter {

    public static String format(String round) {
        return round == null ? "" : round.trim();
    }
}
