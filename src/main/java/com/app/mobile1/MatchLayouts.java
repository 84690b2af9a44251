package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class MatchLayouts {
    public static final int fragment_dota_league2 = R.layout.fragment_dota_league2;
    public static final int fragment_match_tab = R.layout.fragment_match_tab;
    public static final int item_half_full_stats = R.layout.item_half_full_stats;
    public static final int ptMatchItem = R.layout.pt_match_item;

    private MatchLayouts() {
    }
}
