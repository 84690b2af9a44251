/*
 * Implements BitmapPool without holding any bitmaps: handed-back bitmaps are recycled at once, and
 * every request allocates a fresh bitmap.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * 不执行任何操作的位图池：{@link #putBitmap(Bitmap)} 只使用<code>recycle()</code>
 * 和{@link #getBitmap(int, int, Bitmap.Config)}创建一个新的位图
 *
 */
public class NoOpBitmapPool implements BitmapPool {


    /**
     * The bitmap cannot be used after this call, so callers must not touch it once they hand it
     * back.
     */
    @Override
    public void putBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @NonNull
    @Override
    public Bitmap getBitmap(int targetWidth, int targetHeight, Bitmap.Config config) {
        return Bitmap.createBitmap(targetWidth, targetHeight, config);
    }

    @NonNull
    @Override
    public Bitmap getDirtyBitmap(int targetWidth, int targetHeight, Bitmap.Config config) {
        return getBitmap(targetWidth, targetHeight, config);
    }

    /**
     * Nothing is held, so there is nothing to clear or trim.
     */
    @Override
    public void clearPool() {

    }

    @Override
    public void trimMemory(int level) {

    }
}
