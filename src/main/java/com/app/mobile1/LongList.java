package com.app.mobile1;

import java.util.Arrays;

/**
 * A growable list of primitive long values, accessed by index.
 */
public final class LongList {
    public long[] data;
    public int size;

    public LongList() {
        this(32);
    }

    public LongList(int capacity) {
        data = new long[capacity];
    }

    /**
     * When the array is full, capacity doubles (for example 32 → 64), so repeated adds copy the
     * array only occasionally.
     */
    public void add(long value) {
        if (size == data.length) {
            data = Arrays.copyOf(data, size * 2);
        }
        data[size++] = value;
    }

    /**
     * Checks against size, not capacity, so slots past size are never returned.
     */
    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return data[index];
    }

    public int size() {
        return size;
    }

    /**
     * Copies only the first size values, not the spare capacity.
     */
    public long[] toArray() {
        return Arrays.copyOf(data, size);
    }
}
