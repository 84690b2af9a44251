/*
 * Holds weak references in a fixed array filled in order, one slot per add, with no removal. add
 * is synchronized on the pool.
 */
package com.app.mobile1;

import java.lang.ref.WeakReference;

/**
 * 弱引用池子
 *
 */

public final class WeakReferencePool<T> {

    public int lastIndex = -1;
    public int capacity;
    public WeakReference<T>[] refs;

    public WeakReferencePool() {
        this(5);
    }

    /**
     * @param cap 大小
     */
    public WeakReferencePool(int cap) {
        capacity = cap;
        Object[] objArray = new WeakReference[cap];
        refs= (WeakReference<T>[]) objArray;
    }

    /**
     * 按顺序添加到下一个位置，已满时返回 false
     */
    public synchronized boolean add(T object) {
        // With the default 5 slots, the fifth add puts lastIndex at 4 and any later add returns
        // false.
        if (lastIndex == -1 || lastIndex < refs.length - 1) {
            refs[++lastIndex] = new WeakReference<T>(object);
            return true;
        }
        return false;
    }
}
