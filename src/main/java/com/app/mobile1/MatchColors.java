package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class MatchColors {
    public static final int scoreFinished = R.color.scoreFinished;
    public static final int statusDefault = R.color.statusDefault;
    public static final int statusLive = R.color.statusLive;

    private MatchColors() {
    }
}
