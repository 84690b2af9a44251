package com.app.mobile1;

import android.view.View;

/**
 * A callback interface to provide a simpler way to listen the regular clicks on a View.
 */
public interface OnViewTapListener {

    /**
     * A callback received when a tap occurs on the view.
     *
     * @param view View the user tapped
     * @param x    position of the users tap on the X axis
     * @param y    position of the users tap on the Y axis
     */
    void onViewTap(View view, float x, float y);

}
