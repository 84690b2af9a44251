package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class ViewResIds {
    public static final int header_image = R.id.header_image;
    public static final int header_name = R.id.header_name;
    public static final int like_icon = R.id.like_icon;
    public static final int like_layout = R.id.like_layout;
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int player_avatar = R.id.player_avatar;
    public static final int player_name = R.id.player_name;
    public static final int player_position = R.id.player_position;
    public static final int player_position_divider = R.id.player_position_divider;
    public static final int player_shirt_number = R.id.player_shirt_number;
    public static final int player_stat_root = R.id.player_stat_root;
    public static final int player_stat_values = R.id.player_stat_values;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int section_stat_titles = R.id.section_stat_titles;
    public static final int section_title = R.id.section_title;

    private ViewResIds() {
    }
}
