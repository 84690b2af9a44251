package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class AppColors {
    public static final int score_progress = R.color.score_progress;
    public static final int score_track = R.color.score_track;
}
