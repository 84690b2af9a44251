package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class OddsLayouts {
    public static final int matchOdsItem = R.layout.match_ods_item;

    private OddsLayouts() {
    }
}
