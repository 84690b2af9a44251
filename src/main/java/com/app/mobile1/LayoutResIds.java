package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class LayoutResIds {
    public static final int fragment_info_news_list = R.layout.fragment_info_news_list;
    public static final int item_player_stat_content = R.layout.item_player_stat_content;
    public static final int item_player_stat_header = R.layout.item_player_stat_header;
    public static final int item_player_stat_section = R.layout.item_player_stat_section;
    public static final int jvo = R.layout.jvo;
    public static final int wl = R.layout.wl;
}
