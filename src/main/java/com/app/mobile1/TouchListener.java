/*
 * Receives a single MotionEvent through one callback method.
 */
package com.app.mobile1;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouch(MotionEvent event);
}
