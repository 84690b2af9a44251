/*
 * Callback that receives a loaded image as either a file path or a Bitmap.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onPathLoaded(String path);

    void onBitmapLoaded(Bitmap bitmap);
}
