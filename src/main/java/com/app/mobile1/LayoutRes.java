package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class LayoutRes {
    public static final int activity_baseball_detail = R.layout.activity_baseball_detail;
    public static final int activity_team_transfer = R.layout.activity_team_transfer;
    public static final int dialog_score_esport_push = R.layout.dialog_score_esport_push;
    public static final int dialog_score_esport_set_match_remain = R.layout.dialog_score_esport_set_match_remain;
    public static final int emptyLayout = R.layout.empty_layout;
    public static final int filterItemLayout = R.layout.filter_item_layout;
    public static final int fragmentCommunityZone = R.layout.fragment_community_zone;
    public static final int j31 = R.layout.j31;
    public static final int j3q = R.layout.j3q;
    public static final int j58 = R.layout.j58;
    public static final int jo6 = R.layout.jo6;

    private LayoutRes() {
    }
}
