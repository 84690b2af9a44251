/*
 * Single setter for an optional FetchListener; its annotation allows null.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

public interface UpFetchCallbacks {
    void setOnUpFetchListener(@Nullable FetchListener onUpFetchListener);
}
