package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class ItemIds {
    public static final int iv_arrow = R.id.iv_arrow;
    public static final int iv_ranking = R.id.iv_ranking;
    public static final int ranking_bg = R.id.ranking_bg;
    public static final int tv_label = R.id.tv_label;
    public static final int tv_middle = R.id.tv_middle;
    public static final int tv_price = R.id.tv_price;
    public static final int tv_ranking = R.id.tv_ranking;

    private ItemIds() {
    }
}
