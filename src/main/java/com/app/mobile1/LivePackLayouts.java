package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class LivePackLayouts {
    public static final int z0 = R.layout.z0;

    private LivePackLayouts() {
    }
}
