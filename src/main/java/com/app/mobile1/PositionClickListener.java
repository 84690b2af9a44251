/*
 * A click listener that adds a callback carrying an item position along with the clicked view.
 */
package com.app.mobile1;

import android.view.View;

public interface PositionClickListener extends View.OnClickListener {
    void onPositionClick(int position, View view);
}
