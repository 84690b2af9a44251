/*
 * Callback with no arguments and no result, run when an event fires.
 */
package com.app.mobile1;

public interface Callback2 {
    void invoke();
}
