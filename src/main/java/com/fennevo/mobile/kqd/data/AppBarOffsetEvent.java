/*
 * Carries a single show flag, set at construction and publicly writable.
 */
package com.fennevo.mobile.kqd.data;

public class AppBarOffsetEvent {
    public boolean show;

    public AppBarOffsetEvent(boolean show) {
        this.show = show;
    }
}
