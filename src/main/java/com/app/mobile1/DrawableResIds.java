package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DrawableResIds {
    public static final int bg_player_stat_first = R.drawable.bg_player_stat_first;
    public static final int bg_player_stat_last = R.drawable.bg_player_stat_last;
    public static final int bg_player_stat_middle = R.drawable.bg_player_stat_middle;
    public static final int ck = R.drawable.ck;
    public static final int default_background = R.drawable.default_background;
    public static final int ic_like_normal = R.drawable.ic_like_normal;
    public static final int ic_like_selected = R.drawable.ic_like_selected;
    public static final int ic_more = R.drawable.ic_more;
    public static final int j7h = R.drawable.j7h;
    public static final int like_plus_one = R.drawable.like_plus_one;
    public static final int uj = R.drawable.uj;
}
