package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class IdRes {
    public static final int back = R.id.back;
    public static final int cb_match_end = R.id.cb_match_end;
    public static final int cb_match_start = R.id.cb_match_start;
    public static final int main_layout = R.id.main_layout;
    public static final int placeholder = R.id.placeholder;
    public static final int season_selector = R.id.season_selector;
    public static final int season_year = R.id.season_year;
    public static final int team_logo = R.id.team_logo;
    public static final int transfer_list = R.id.transfer_list;
    public static final int tv_remain_first = R.id.tv_remain_first;
    public static final int tv_remain_second = R.id.tv_remain_second;
    public static final int tv_remain_third = R.id.tv_remain_third;
    public static final int tv_select_count = R.id.tv_select_count;

    private IdRes() {
    }
}
