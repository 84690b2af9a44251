package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class TabDrawables {
    public static final int j1h = R.drawable.j1h;
    public static final int jmw = R.drawable.jmw;

    private TabDrawables() {
    }
}
