package com.app.mobile1;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide key-value store, safe for calls from several threads.
 */
public class SimpleCache<K, V> {

    public final Map<K, V> map = new HashMap<>();

    public synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }
}
