/*
 * A SimpleArrayMap that also implements java.util.Map. The entrySet, keySet and values views are
 * served by one MapCollections adapter, created on first use, that forwards every view operation
 * back to this map's index-based methods. So reads, removals and value updates made through a view
 * act on the live map directly.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class CollectionArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    @Nullable
    public MapCollections<K, V> collections;

    public CollectionArrayMap() {
    }
    public CollectionArrayMap(int capacity) {
        super(capacity);
    }

    /**
     * Copies the entries of another SimpleArrayMap through the superclass constructor.
     */
    public CollectionArrayMap(SimpleArrayMap set) {
        super(set);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return getCollections().getEntrySet();
    }

    @Override
    public Set<K> keySet() {
        return getCollections().getKeySet();
    }

    public final MapCollections<K, V> getCollections() {
        // The adapter is created once and reused, so every view returned later shares it and stays
        // backed by this map.
        if (collections == null) {
            collections = new MapCollections<K, V>() {
                @Override
                public void colClear() {
                    CollectionArrayMap.this.clear();
                }

                @Override
                public Object colGetEntry(int index, int offset) {
                    // Offset 0 reads the key of the pair at index, offset 1 its value.
                    return offset == 0 ? CollectionArrayMap.this.keyAt(index) : CollectionArrayMap.this.valueAt(index);
                }

                @Override
                public Map<K, V> colGetMap() {
                    return CollectionArrayMap.this;
                }

                @Override
                public int colGetSize() {
                    return CollectionArrayMap.this.size();
                }

                @Override
                public int colIndexOfKey(Object key) {
                    return CollectionArrayMap.this.indexOfKey(key);
                }

                @Override
                public int colIndexOfValue(Object value) {
                    return CollectionArrayMap.this.indexOfValue(value);
                }

                @Override
                public void colPut(K key, V value) {
                    CollectionArrayMap.this.put(key, value);
                }

                // Removing through an iterator or a view ends here, shifting later entries down by
                // one index.
                @Override
                public void colRemoveAt(int index) {
                    CollectionArrayMap.this.removeAt(index);
                }

                @Override
                public V colSetValue(int index, V value) {
                    return CollectionArrayMap.this.setValueAt(index, value);
                }
            };
        }
        return collections;
    }

    /**
     * The index of the first entry holding value, or -1.
     */
    public int indexOfValue(Object value) {
        // A linear scan in index order with a null-safe equality check. For {a→1, b→1},
        // indexOfValue(1) returns 0, and a value held by no entry returns -1.
        for (int i = 0; i < size(); i++) {
            V v = valueAt(i);
            if (value == null ? v == null : value.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsAllEntries(@NonNull Collection<?> collection) {
        // Hands the check to MapCollections.containsAllKeys with this map and the given
        // collection.
        return MapCollections.containsAllKeys(this, collection);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Reserving size plus the incoming count first lets the storage grow at most once. Keys
        // that already exist are overwritten, so the reserve can exceed the final size: 3 entries
        // plus 4 incoming with one shared key reserves 7 slots and ends with 6 entries.
        ensureCapacity(size() + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        return getCollections().getValues();
    }
}
