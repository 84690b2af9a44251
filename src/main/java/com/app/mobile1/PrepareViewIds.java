package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class PrepareViewIds {
    public static final int iv_thumb = R.id.iv_thumb;

    private PrepareViewIds() {
    }
}
