package com.app.mobile1;

import android.util.SparseArray;

/**
 * Values kept by int key. While disabled, put keeps nothing and get finds nothing.
 */
public class SparseCache<T> {

    public final SparseArray<T> values = new SparseArray<>();
    public boolean enabled = true;

    public T get(int key) {
        return enabled ? values.get(key) : null;
    }

    public void put(int key, T value) {
        if (enabled) {
            values.put(key, value);
        }
    }

    public void clear() {
        values.clear();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
