/*
 * Stores values in a growable circular array whose timestamps rise strictly, with head marking the
 * oldest entry and size the count. add resets, grows and then appends, in that order, and
 * removeUpTo drains from the head. add, clear and removeUpTo are synchronized, while the helpers
 * they call are not.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Ring buffer of values keyed by ascending timestamps; adding a timestamp that
 * is not newer than the last one clears the buffer.
 */
public final class TimestampedRingBuffer<V> {
    public long[] timestamps;
    public V[] values;
    public int head;
    public int size;

    public TimestampedRingBuffer() {
        // The default capacity is 10 slots.
        this(10);
    }

    /**
     * The capacity must be at least 1, because appendEntry takes the index modulo the array length
     * and grow only doubles that length.
     */
    public TimestampedRingBuffer(int capacity) {
        super();
        long[] newTimestamps = new long[capacity];
        this.timestamps = newTimestamps;
        this.values = TimestampedRingBuffer.createArray(capacity);
    }

    @SuppressWarnings("unchecked")
    public static <V>  V[] createArray(int length) {
        // Works through erasure: the array's runtime type is Object[].
        return (V[]) new Object[length];
    }

    public synchronized void add(long timestamp, V value) {
        // Clearing comes first and may free space; grow must run before the write so that the slot
        // at head + size exists.
        this.clearIfNotNewer(timestamp);
        this.grow();
        this.appendEntry(timestamp, value);
    }

    public final void appendEntry(long timestamp, V value) {
        long[] currentTimestamps = this.timestamps;
        V[] currentValues = this.values;
        // Example: with capacity 10, head 7 and size 5, the write lands at index 2, wrapping past
        // the end.
        int index = (this.head + this.size) % currentValues.length;
        currentTimestamps[index] = timestamp;
        currentValues[index] = value;
        ++this.size;
    }

    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Values are nulled to drop references; timestamps stay as they are because head and size
        // alone define the live range.
        Arrays.fill(this.values, null);
    }

    public final void clearIfNotNewer(long timestamp) {
        if(this.size > 0) {
            int start = this.head;
            V[] currentValues = this.values;
            // Compares against the newest entry at head + size - 1; an equal timestamp also
            // clears, which keeps timestamps strictly rising.
            int lastIndex = (start + this.size - 1) % currentValues.length;
            if(timestamp <= this.timestamps[lastIndex]) {
                this.clear();
            }
        }
    }

    public final void grow() {
        int length = this.values.length;
        // Runs only when full: it copies from head to the end and then the wrapped part from 0 to
        // head, so entries become contiguous from 0 in age order; e.g. with length 4 and head 3,
        // slot 3 moves to 0, slots 0 to 2 move to 1 to 3, and head becomes 0.
        if(this.size >= length) {
            long[] newTimestamps = new long[length * 2];
            V[] newValues = TimestampedRingBuffer.<V>createArray(length * 2);
            int tailCount = length - this.head;
            System.arraycopy(this.timestamps, this.head, newTimestamps, 0, tailCount);
            System.arraycopy(this.values, this.head, newValues, 0, tailCount);
            if(this.head > 0) {
                System.arraycopy(this.timestamps, 0, newTimestamps, tailCount, this.head);
                System.arraycopy(this.values, 0, newValues, tailCount, this.head);
            }

            this.timestamps = newTimestamps;
            this.values = newValues;
            this.head = 0;
        }
    }

    /**
     * Removes entries from the head up to the given timestamp and returns the last one removed.
     * When onlyEarlier is false, a newer entry is also taken if it is closer than the previous one.
     */
    @Nullable
    public final V removeEntries(long timestamp, boolean onlyEarlier) {
        V result = null;
        // Starting at Long.MAX_VALUE lets a later first entry be taken when onlyEarlier is false
        // and nothing has been removed yet.
        long previousDiff = 0x7FFFFFFFFFFFFFFFL;
        // diff is how far timestamp lies after the oldest entry. Example with entries 10, 20, 30,
        // a target of 22 and onlyEarlier false: 10 and 20 are removed (diffs 12 and 2), then 30 is
        // 8 away, which is not less than 2, so 20 is returned.
        while(this.size > 0) {
            long diff = timestamp - this.timestamps[this.head];
            if(diff < 0L && (onlyEarlier || -diff >= previousDiff)) {
                return result;
            }

            result = this.values[this.head];
            this.values[this.head] = null;
            this.head = (this.head + 1) % this.values.length;
            --this.size;
            previousDiff = diff;
        }

        return result;
    }

    @Nullable
    public synchronized V removeUpTo(long timestamp) {
        // With onlyEarlier true, only entries at or before timestamp are removed; returns null
        // when none qualify.
        return this.removeEntries(timestamp, true);
    }
}
