package com.app.mobile1;

import java.util.Arrays;
import java.util.Objects;

/**
 * Key/value pairs in one flat array: the key at slot 2i, its value at 2i+1, in insertion order.
 * ArrayMapCompat adds the Map views on top.
 */
public class ArrayMapBase<K, V> {
    public Object[] array;
    public int size;

    public ArrayMapBase() {
        this(0);
    }

    public ArrayMapBase(int capacity) {
        array = new Object[Math.max(capacity, 0) << 1];
    }

    public void ensureCapacity(int minimumCapacity) {
        if (array.length < minimumCapacity << 1) {
            array = Arrays.copyOf(array, minimumCapacity << 1);
        }
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[i << 1], key)) return i;
        }
        return -1;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[(i << 1) + 1], value)) return i;
        }
        return -1;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) array[(index << 1) + 1] : null;
    }

    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) return setValueAt(index, value);
        ensureCapacity(Math.max(size + 1, size * 2));
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    @SuppressWarnings("unchecked")
    public V setValueAt(int index, V value) {
        V old = (V) array[(index << 1) + 1];
        array[(index << 1) + 1] = value;
        return old;
    }

    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        V old = (V) array[(index << 1) + 1];
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        Arrays.fill(array, null);
        size = 0;
    }
}
