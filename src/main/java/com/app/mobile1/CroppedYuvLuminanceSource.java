/*
 * Exposes a cropped window of a row-major luminance byte buffer. getMatrix and getRow copy pixels
 * out, using top, left and dataWidth to find each row, and renderCroppedBitmap turns the same
 * window into an opaque greyscale Bitmap.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

/**
 * YUV 亮度数据源，支持裁剪。
 */
public final class CroppedYuvLuminanceSource extends DataSource4 {

    public final byte[] yuvData;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;

    public CroppedYuvLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight,
                                     int left, int top, int width, int height) {
        super(width, height);

        // Only the right and bottom edges are checked; a crop at left 100 with width 200 needs a
        // dataWidth of at least 300.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }

        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    @Override
    public byte[] getMatrix() {
        int w = getWidth();
        int h = getHeight();
        if (w == dataWidth && h == dataHeight) {
            // An uncropped request returns the backing yuvData array itself, so any writes by the
            // caller reach this source.
            return yuvData;
        }

        byte[] matrix = new byte[w * h];
        int inputOffset = top * dataWidth + left;
        // Full-width rows sit next to each other in the buffer, and left must then be 0, so a
        // single copy starting at row top covers the crop.
        if (w == dataWidth) {
            // 需要裁剪，但不需要跳着拷贝。
            System.arraycopy(yuvData, inputOffset, matrix, 0, w * h);
            return matrix;
        }
        // 下面是跳着拷贝的过程。
        byte[] yuv = this.yuvData;
        for (int y = 0; y < h; y++) {
            int outputOffset = y * w;
            System.arraycopy(yuv, inputOffset, matrix, outputOffset, w);
            inputOffset += dataWidth;
        }
        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Example: dataWidth 640, top 50, left 100 and y 0 give offset 32100.
        int offset = (y + top) * dataWidth + left;
        System.arraycopy(yuvData, offset, row, 0, width);
        return row;
    }

    /**
     * 注意新获取的 Bitmap 是裁剪过的。
     */
    public Bitmap renderCroppedBitmap() {
        int width = getWidth();
        int height = getHeight();

        int[] pixels = new int[width * height];
        byte[] yuv = yuvData;
        int inputOffset = top * dataWidth + left;

        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                int grey = yuv[inputOffset + x] & 0xff;
                // Copies the luminance byte into red, green and blue with full alpha, which gives
                // an ARGB_8888 grey pixel.
                pixels[outputOffset + x] = 0x00FF000000 | (grey * 0x00010101);
            }
            inputOffset += dataWidth;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

}
