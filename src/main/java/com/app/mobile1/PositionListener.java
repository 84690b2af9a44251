/*
 * Callback that reports a single changed position as an int.
 */
package com.app.mobile1;

public interface PositionListener {
    void onPositionChanged(int position);
}
