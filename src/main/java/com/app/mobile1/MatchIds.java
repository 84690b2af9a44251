package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class MatchIds {
    public static final int ll_stats = R.id.ll_stats;
    public static final int tab_layout = R.id.tab_layout;
    public static final int tv_draw_lose = R.id.tv_draw_lose;
    public static final int tv_draw_win = R.id.tv_draw_win;
    public static final int tv_lose_lose = R.id.tv_lose_lose;
    public static final int tv_lose_win = R.id.tv_lose_win;
    public static final int tv_type_count = R.id.tv_type_count;
    public static final int tv_win_lose = R.id.tv_win_lose;
    public static final int tv_win_win = R.id.tv_win_win;
    public static final int view_pager = R.id.view_pager;

    private MatchIds() {
    }
}
