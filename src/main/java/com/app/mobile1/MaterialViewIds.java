package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class MaterialViewIds {
    public static final int btn_right = R.id.btn_right;

    private MaterialViewIds() {
    }
}
