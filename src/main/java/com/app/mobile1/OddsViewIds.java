package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class OddsViewIds {
    public static final int awayUp0Icon = R.id.awayUp0Icon;
    public static final int awayUpIcon = R.id.awayUpIcon;
    public static final int awayValue = R.id.awayValue;
    public static final int awayValue0 = R.id.awayValue0;
    public static final int companyName = R.id.companyName;
    public static final int homeUp0Icon = R.id.homeUp0Icon;
    public static final int homeUpIcon = R.id.homeUpIcon;
    public static final int homeValue = R.id.homeValue;
    public static final int homeValue0 = R.id.homeValue0;

    private OddsViewIds() {
    }
}
