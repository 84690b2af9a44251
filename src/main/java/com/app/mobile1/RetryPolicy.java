package com.app.mobile1;

/**
 * A step of the call chains that the privacy screen runs; it has no work of its own.
 */
public class RetryPolicy {

    public void apply() {
    }

    public void applyPolicy() {
    }

    public void reset() {
    }
}
