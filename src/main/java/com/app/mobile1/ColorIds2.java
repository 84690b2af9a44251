package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ColorIds2 {
    public static final int hot_value_text = R.color.hot_value_text;
    public static final int league_default_bg = R.color.league_default_bg;
    public static final int text_live = R.color.text_live;
    public static final int text_score_default = R.color.text_score_default;
    public static final int white = R.color.white;

    private ColorIds2() {
    }
}
