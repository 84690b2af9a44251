package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class Layouts {
    public static final int item_live_chat_msg = R.layout.item_live_chat_msg;
    public static final int item_team_ranking = R.layout.item_team_ranking;

    private Layouts() {
    }
}
