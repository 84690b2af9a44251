package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class BindingLayouts {
    public static final int ranking_fragment = R.layout.ranking_fragment;

    private BindingLayouts() {
    }
}
