/*
 * Generic callback that reports three int values and three nullable values of type T in one call.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

public interface ValueChangeListener2<T> {
    void onChanged(int count, @Nullable T totalLength, int err,
                                  @Nullable T sampleZoomScale, int flag, @Nullable T extra);

}
