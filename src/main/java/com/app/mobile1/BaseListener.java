package com.app.mobile1;

/**
 * Marks the callback interfaces of the app's views and requests.
 */
public interface BaseListener {
    /** Told when the work the listener waits on has ended; by default nothing is done. */
    default void onComplete() {
    }
}
