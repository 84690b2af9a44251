package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class LayoutConstants {
    public static final int FRAGMENT_MATCH_LIST = R.layout.fragment_match_list;
    public static final int ITEM_ESPORT_MATCH = R.layout.item_esport_match;
    public static final int ITEM_ESPORT_MATCH_HEADER = R.layout.item_esport_match_header;

    private LayoutConstants() {
    }
}
