package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class UserIds {
    public static final int iv_flow_icon = R.id.iv_flow_icon;
    public static final int tv_event_amount = R.id.tv_event_amount;
    public static final int tv_event_name = R.id.tv_event_name;
    public static final int tv_event_status = R.id.tv_event_status;
    public static final int tv_event_time = R.id.tv_event_time;
    public static final int tv_wealth_hint = R.id.tv_wealth_hint;
    public static final int tv_wealth_title = R.id.tv_wealth_title;
    public static final int view_wealth_background = R.id.view_wealth_background;

    private UserIds() {
    }
}
