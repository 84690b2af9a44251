package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class IdConstants {
    public static final int DATE_FILTER = R.id.date_filter;
    public static final int FOLLOW_BUTTON = R.id.follow_button;
    public static final int MATCHES_BUTTON = R.id.matches_button;
    public static final int MATCH_ITEM_VIEW = R.id.match_item_view;
    public static final int PLACEHOLDER = R.id.placeholder;
    public static final int RECYCLER_VIEW = R.id.recycler_view;
    public static final int REFRESH_LAYOUT = R.id.refresh_layout;

    private IdConstants() {
    }
}
