package com.app.mobile1;

import android.view.View;

/**
 * Told which of an item view's function views was clicked.
 */
public interface ViewClickListener {
    void onClick(View view);
}
