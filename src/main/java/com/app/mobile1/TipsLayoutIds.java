package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class TipsLayoutIds {
    public static final int item_tips = R.layout.item_tips;

    private TipsLayoutIds() {
    }
}
