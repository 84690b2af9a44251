package com.app.mobile1;

import android.view.View;

/**
 * Hands out views of one layout and takes them back for reuse.
 */
public interface ViewPool {
    View get();

    void recycle(View view);
}
