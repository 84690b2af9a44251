/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package com.app.mobile1;

public interface Callback3 {
    void onCallback();
}
