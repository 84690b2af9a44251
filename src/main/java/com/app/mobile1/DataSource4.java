package com.app.mobile1;

/**
 * The greyscale luminance of an image, one byte per pixel, that the barcode binarizers read.
 */
public abstract class DataSource4 {
    public final int width;
    public final int height;

    public DataSource4(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The luminance of row y, in row, or in a new array when row is null or too short.
     */
    public abstract byte[] getRow(int y, byte[] row);

    /**
     * The luminance of the whole image, row by row.
     */
    public abstract byte[] getMatrix();

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
