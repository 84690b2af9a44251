/*
 * Callback pair for a start and a stop, declared as a java.util.EventListener.
 */
package com.app.mobile1;

import java.util.EventListener;

public interface EventCallback extends EventListener {
    void onStart();

    void onStop();
}
