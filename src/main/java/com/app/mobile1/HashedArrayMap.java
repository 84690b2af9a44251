package com.app.mobile1;

import androidx.collection.ArrayMap;

/**
 * The map that request options keep their values in.
 */
public final class HashedArrayMap<K, V> extends ArrayMap<K, V> {
}
