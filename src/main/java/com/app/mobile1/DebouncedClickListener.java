package com.app.mobile1;

import android.view.View;

/**
 * A SingleClickListener whose accepted clicks go to onDebouncedClick.
 */
public abstract class DebouncedClickListener extends SingleClickListener {

    @Override
    public void onSingleClick(View v) {
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
