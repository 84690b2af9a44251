/*
 * Callback for a produced bitmap, delivered either alone or paired with a string key.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmap(Bitmap bitmap);
    void onBitmapKeyed(String key, Bitmap bitmap);
}
