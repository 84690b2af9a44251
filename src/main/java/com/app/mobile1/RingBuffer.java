/*
 * A bounded FIFO on a LinkedList. offerItem drops the oldest item when the list is full, poll
 * takes from the front, and flush hands each item in order to the optional listener before
 * emptying the list.
 */
package com.app.mobile1;

import java.util.LinkedList;

public class RingBuffer<E> {

    public ItemListener<E> listener = null;

    public int capacity;

    public LinkedList<E> items;

    public RingBuffer(int capacity, ItemListener<E> listener) {
        this(capacity);
        this.listener = listener;
    }

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        items = new LinkedList<>();
    }

    public void flush() {
        for (E i : items) {
            if (this.listener != null)
                this.listener.onItem(i);
        }
        items.clear();
    }

    public void offerItem(E item) {
        // With capacity 3 holding a, b and c, offering d removes a and leaves b, c, d.
        if (items.size() >= capacity) {
            items.removeFirst();
        }
        items.addLast(item);
    }

    public int size() {
        return items.size();
    }

    public E poll() {
        if (items.isEmpty())
            return null;
        return items.removeFirst();
    }

    public interface ItemListener<E> {
        void onItem(E item);
    }

}
