package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class MatchViewIds {
    public static final int awayTeamLogo = R.id.awayTeamLogo;
    public static final int awayTeamName = R.id.awayTeamName;
    public static final int detailLabel = R.id.detailLabel;
    public static final int draw_draw = R.id.draw_draw;
    public static final int draw_lose = R.id.draw_lose;
    public static final int draw_win = R.id.draw_win;
    public static final int filter_container = R.id.filter_container;
    public static final int half_full_row = R.id.half_full_row;
    public static final int half_full_title = R.id.half_full_title;
    public static final int homeTeamLogo = R.id.homeTeamLogo;
    public static final int homeTeamName = R.id.homeTeamName;
    public static final int leagueName = R.id.leagueName;
    public static final int lose_draw = R.id.lose_draw;
    public static final int lose_lose = R.id.lose_lose;
    public static final int lose_win = R.id.lose_win;
    public static final int matchTime = R.id.matchTime;
    public static final int placeholder = R.id.placeholder_view;
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int score = R.id.score;
    public static final int status = R.id.status;
    public static final int statusBadge = R.id.statusBadge;
    public static final int tab_layout = R.id.tab_layout;
    public static final int view_pager = R.id.view_pager;
    public static final int win_draw = R.id.win_draw;
    public static final int win_lose = R.id.win_lose;
    public static final int win_win = R.id.win_win;

    private MatchViewIds() {
    }
}
