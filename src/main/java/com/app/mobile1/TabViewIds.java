package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class TabViewIds {
    public static final int n1 = R.id.n1;
    public static final int ou = R.id.ou;

    private TabViewIds() {
    }
}
