package com.app.mobile1;

/**
 * Describes the arrays an array pool holds: their tag, size in bytes and how to make them.
 */
public interface ObjectPool<T> {
    String getTag();

    int getArrayLength(T array);

    T newArray(int length);

    int getElementSizeInBytes();
}
