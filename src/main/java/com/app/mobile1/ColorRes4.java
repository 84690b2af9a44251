package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ColorRes4 {
    public static final int COLOR_ACTIVE_TEXT = R.color.color_active_text;
    public static final int COLOR_HIGHLIGHT = R.color.color_highlight;
    public static final int COLOR_INACTIVE_TEXT = R.color.color_inactive_text;
    public static final int COLOR_NORMAL = R.color.color_normal;
    public static final int black = R.color.black;
    public static final int color_draw = R.color.color_draw;
    public static final int color_lose = R.color.color_lose;
    public static final int color_order_disabled = R.color.color_order_disabled;
    public static final int color_order_enabled = R.color.color_order_enabled;
    public static final int color_win = R.color.color_win;
    public static final int comment_hot = R.color.comment_hot;
    public static final int comment_normal = R.color.comment_normal;
    public static final int db = R.color.db;
    public static final int f3 = R.color.f3;
    public static final int finishedColor = R.color.finishedColor;
    public static final int liveColor = R.color.liveColor;
    public static final int na = R.color.na;
    public static final int nicknameHighlight = R.color.nicknameHighlight;
    public static final int normalColor = R.color.normalColor;
    public static final int odds_down = R.color.odds_down;
    public static final int odds_normal = R.color.odds_normal;
    public static final int odds_up = R.color.odds_up;
    public static final int popularTextColor = R.color.popularTextColor;
    public static final int qf = R.color.qf;
    public static final int r3 = R.color.r3;
    public static final int r5 = R.color.r5;
    public static final int rm = R.color.rm;
    public static final int s0 = R.color.s0;
    public static final int scan_status_bar = R.color.scan_status_bar;
    public static final int status_bar_bg = R.color.status_bar_bg;
    public static final int sticky_header_bg = R.color.sticky_header_bg;
    public static final int tab_text_normal = R.color.tab_text_normal;
    public static final int tg = R.color.tg;
    public static final int transparent = R.color.transparent;
    public static final int v4 = R.color.v4;
    public static final int white = R.color.white;

    private ColorRes4() {
    }
}
