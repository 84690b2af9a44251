package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class AnchorViewIds {
    public static final int tv_focus = R.id.aq;

    private AnchorViewIds() {
    }
}
