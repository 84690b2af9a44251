package com.app.mobile1;

/**
 * The anchor list types that the live service's match anchor list is asked for.
 */
public enum AnchorListType {
    DEFAULT(0);

    public final int value;

    AnchorListType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
