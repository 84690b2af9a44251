/*
 * Declares four no-argument hooks: destroy, resume, start and stop.
 */
package com.app.mobile1;

public interface LifecycleCallback {

    void onDestroy();

    void onResume();

    void onStart();

    void onStop();
}
