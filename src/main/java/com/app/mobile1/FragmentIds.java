package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class FragmentIds {
    public static final int rankingSelect = R.id.rankingSelect;
    public static final int tabFirst = R.id.tabFirst;
    public static final int tabSecond = R.id.tabSecond;
    public static final int tiHint = R.id.tiHint;
    public static final int tvPointsLabel = R.id.tvPointsLabel;
    public static final int tvSelectedValue = R.id.tvSelectedValue;

    private FragmentIds() {
    }
}
