package com.app.mobile1;

/**
 * The map that request options keep their values in.
 */
public final class HashedArrayMap<K, V> extends IndexedArrayMap<K, V> {
}
