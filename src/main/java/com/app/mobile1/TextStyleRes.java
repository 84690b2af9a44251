package com.app.mobile1;

/**
 * Style resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class TextStyleRes {
    public static final int fx = R.style.fx;
    public static final int i1 = R.style.i1;

    private TextStyleRes() {
    }
}
