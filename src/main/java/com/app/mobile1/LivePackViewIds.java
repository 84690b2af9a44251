package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class LivePackViewIds {
    public static final int jx7 = R.id.jx7;
    public static final int jx8 = R.id.jx8;
    public static final int jxl = R.id.jxl;
    public static final int jxs = R.id.jxs;
    public static final int jxu = R.id.jxu;
    public static final int jxz = R.id.jxz;

    private LivePackViewIds() {
    }
}
