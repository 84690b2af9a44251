package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class Ids {
    public static final int barrageView = R.id.barrageView;
    public static final int hornView = R.id.hornView;

    private Ids() {
    }
}
