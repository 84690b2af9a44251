/*
 * Callbacks for a view's initialization, position changes and visibility changes.
 */
package com.app.mobile1;

import android.view.View;

public interface ViewActionListener {

    void onInitComplete(View v);

    void onPositionChanged(int position, boolean isChange, View v);

    void onVisibilityChanged(boolean isShow, int position, View v);
}
