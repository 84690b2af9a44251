/*
 * Callback contract with a state-change notification and a four-argument event notification.
 */
package com.app.mobile1;

public interface EventCallback2 {
    void onStateChanged(int state);

    void onEvent(long deadline, String idDeal, String type, long value);
}
