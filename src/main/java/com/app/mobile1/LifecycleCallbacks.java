/*
 * Declares start, stop and destroy callbacks for implementers to receive.
 */
package com.app.mobile1;

public interface LifecycleCallbacks {
    void onStop();
    void onDestroy();
    void onStart();
}
