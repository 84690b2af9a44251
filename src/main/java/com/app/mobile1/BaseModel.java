package com.app.mobile1;

/**
 * A two-dimensional grid of bits, a barcode's modules: x is the column, y the row, set means
 * black.
 */
public class BaseModel {
    public final int width;
    public final int height;
    public final boolean[] bits;

    public BaseModel(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }

    /** Sets the bits of the rectangle at (left, top) of the given size. */
    public void setRegion(int left, int top, int regionWidth, int regionHeight) {
        if (top < 0 || left < 0 || regionWidth < 1 || regionHeight < 1
                || left + regionWidth > width || top + regionHeight > height) {
            throw new IllegalArgumentException("Region must fit inside the matrix");
        }
        for (int y = top; y < top + regionHeight; y++) {
            for (int x = left; x < left + regionWidth; x++) {
                set(x, y);
            }
        }
    }

    public void flip(int x, int y) {
        bits[y * width + x] = !bits[y * width + x];
    }

    /** {x, y} of the first set bit, reading row by row; null when none is set. */
    public int[] getTopLeftOnBit() {
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) return new int[]{i % width, i / width};
        }
        return null;
    }

    /** {x, y} of the last set bit, reading row by row; null when none is set. */
    public int[] getBottomRightOnBit() {
        for (int i = bits.length - 1; i >= 0; i--) {
            if (bits[i]) return new int[]{i % width, i / width};
        }
        return null;
    }

    /** Turns the grid half round, in place. */
    public void transform() {
        for (int i = 0, j = bits.length - 1; i < j; i++, j--) {
            boolean bit = bits[i];
            bits[i] = bits[j];
            bits[j] = bit;
        }
    }

    @Override
    public BaseModel clone() {
        BaseModel copy = new BaseModel(width, height);
        System.arraycopy(bits, 0, copy.bits, 0, bits.length);
        return copy;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** {left, top, width, height} of the smallest rectangle holding every set bit; null when none is set. */
    public int[] getEnclosingRectangle() {
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (get(x, y)) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) return null;
        return new int[]{left, top, right - left + 1, bottom - top + 1};
    }
}
