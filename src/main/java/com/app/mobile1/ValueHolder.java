package com.app.mobile1;

/**
 * Mutable holder for an int value.
 */
public class ValueHolder {

    /**
     * The value is public and mutable, so a callee can update it in place for the caller.
     */
    public int value;

    public ValueHolder(int value) {
        super();
        this.value = value;
    }

}
