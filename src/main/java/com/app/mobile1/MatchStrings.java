package com.app.mobile1;

/**
 * String resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class MatchStrings {
    public static final int match_analysis_title = R.string.match_analysis_title;
    public static final int match_data_title = R.string.match_data_title;

    private MatchStrings() {
    }
}
