/*
 * Immutable holder for an image source tag and the requested width and height.
 */
package com.app.mobile1;

public class ImageRequest {
    public final Tag source;
    public final int width;
    public final int height;

    public ImageRequest(Tag source, int width, int height) {
        this.source = source;
        this.width = width;
        this.height = height;
    }
}
