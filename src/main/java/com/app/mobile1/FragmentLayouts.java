package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class FragmentLayouts {
    public static final int match_attention_layout = R.layout.match_attention_layout;
    public static final int ranking_layout = R.layout.ranking_layout;

    private FragmentLayouts() {
    }
}
