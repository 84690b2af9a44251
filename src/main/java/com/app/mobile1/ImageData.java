/*
 * Holds one image as a full bitmap, a thumbnail and a preview, plus its width, height, name and
 * position index. Fields are public and also reachable through getters and setters; height has a
 * getter but no setter, so it is set through the field.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

public class ImageData {

    public Bitmap bitmap;
    public Bitmap thumbnail;
    public Bitmap preview;
    public int width;
    public int height;
    public String name;
    public int index;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public Bitmap getPreview() {
        return preview;
    }

    public int getWidth() {
        return width;
    }

    public String getName() {
        return name;
    }

    public int getHeight() {
        return height;
    }

    public int getIndex() {
        return index;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setPreview(Bitmap preview) {
        this.preview = preview;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
