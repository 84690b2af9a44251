/*
 * Holds one image entry's index, size, label, URL and source as fixed values, plus a bitmap that
 * starts out null and may be set or cleared later.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageItem {
    public final int index;
    public final int size;
    public final String label;
    public final String url;
    @Nullable
    public Bitmap bitmap;
    public final String source;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ImageItem(int index, int size, String label, String url, String source) {
        this.index = index;
        this.size = size;
        this.label = label;
        this.url = url;
        this.source = source;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    public int getSize() {
        return this.size;
    }

    public String getLabel() {
        return this.label;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Bitmap is the only mutable field, and passing null clears a bitmap set earlier.
     */
    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
