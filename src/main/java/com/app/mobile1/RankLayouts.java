package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class RankLayouts {
    public static final int fragment_anchor_rank = R.layout.fragment_anchor_rank;

    private RankLayouts() {
    }
}
