/*
 * Bitmap pool contract: get bitmaps by two ints and a config, never null; put them back; trim or
 * clear.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    void clearPool();

    @NonNull
    Bitmap getBitmap(int i, int i2, Bitmap.Config config);

    @NonNull
    Bitmap getDirtyBitmap(int i, int i2, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);

    void trimMemory(int i);
}
