package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class LayoutResources {
    public static final int layout_anchor_live_control = R.layout.layout_anchor_live_control;
    public static final int yr = R.layout.yr;

    private LayoutResources() {
    }
}
