package com.app.mobile1;

import android.graphics.Bitmap;

/**
 * A bitmap handed to a decoder as its source.
 */
public final class SourceData {
    public final Bitmap source;

    public SourceData(Bitmap source) {
        this.source = source;
    }

    public Bitmap getSource() {
        return source;
    }
}
