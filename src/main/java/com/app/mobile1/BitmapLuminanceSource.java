/*
 * Turns a Bitmap into one byte per pixel in row-major order. The constructor fills the array once;
 * getMatrix returns that array itself, and getRow copies one row out of it.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

public class BitmapLuminanceSource extends DataSource4 {

    public byte[] pixels;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());

        int[] pixels2 = new int[bitmap.getWidth() * bitmap.getHeight()];
        pixels = new byte[bitmap.getWidth() * bitmap.getHeight()];

        bitmap.getPixels(pixels2, 0, getWidth(), 0, 0, getWidth(), getHeight());
        for (int i = 0; i < pixels2.length; i++) {
            // The byte cast keeps the lowest 8 bits of each packed ARGB color, which is its blue
            // channel.
            pixels[i] = (byte)pixels2[i];
        }
    }

    @Override
    public byte[] getMatrix() {
        return pixels;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // Copies width bytes starting at y * width, so row must hold at least width bytes.
        System.arraycopy(pixels, y * getWidth(), row, 0, getWidth());
        return row;
    }
}
