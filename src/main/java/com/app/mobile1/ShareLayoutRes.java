package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ShareLayoutRes {
    public static final int infoShareItem = R.layout.info_share_item;

    private ShareLayoutRes() {
    }
}
