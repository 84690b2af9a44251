/*
 * Listener for a view event, given as an event code, position, extra integer and view.
 */
package com.app.mobile1;

import android.view.View;

public interface OnViewEventListener {
    void onViewEvent(int event, int position, int extra, View view);
}
