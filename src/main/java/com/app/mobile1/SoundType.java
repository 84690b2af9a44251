package com.app.mobile1;

/**
 * Sound resource ids of the score and goal alerts, each taken from R so that it stays a
 * compile-time constant.
 */
public final class SoundType {
    public static final int baseball = R.raw.baseball;
    public static final int basket_get_score = R.raw.basket_get_score;
    public static final int f_goal_corners = R.raw.f_goal_corners;
    public static final int f_goal_guest = R.raw.f_goal_guest;
    public static final int f_goal_host = R.raw.f_goal_host;
    public static final int f_goal_opt1 = R.raw.f_goal_opt1;
    public static final int f_goal_opt2 = R.raw.f_goal_opt2;
    public static final int f_goal_opt3 = R.raw.f_goal_opt3;
    public static final int f_goal_opt4 = R.raw.f_goal_opt4;
    public static final int f_goal_opt5 = R.raw.f_goal_opt5;
    public static final int f_goal_redcard = R.raw.f_goal_redcard;
    public static final int football_get_score_broadcast = R.raw.football_get_score_broadcast;
    public static final int football_get_score_default = R.raw.football_get_score_default;
    public static final int football_get_score_horn = R.raw.football_get_score_horn;
    public static final int football_get_score_tum = R.raw.football_get_score_tum;
    public static final int football_get_score_whistle = R.raw.football_get_score_whistle;
    public static final int football_get_score_win = R.raw.football_get_score_win;
    public static final int single_node = R.raw.single_node;
    public static final int tennis = R.raw.tennis;
}
