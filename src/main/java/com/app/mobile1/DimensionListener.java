package com.app.mobile1;

/**
 * Told the width and height, in pixels, that an ImageTarget will show its image at.
 */
public interface DimensionListener {
    void onSizeChanged(int width, int height);
}
