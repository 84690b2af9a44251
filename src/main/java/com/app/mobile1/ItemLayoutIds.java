package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ItemLayoutIds {
    public static final int item_attention_living = R.layout.item_attention_living;
    public static final int ou = R.layout.ou;

    private ItemLayoutIds() {
    }
}
