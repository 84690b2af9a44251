/*
 * Implements Map on top of ArrayMapBase by handing out entry, key and value views built from one
 * MapCollections adapter that is created on first use. The adapter forwards each view operation
 * back to this map's put, setValueAt, removeAt, clear and index lookups, and reads entries
 * straight from the shared backing array, so changes made through a view write to the map itself.
 */
package com.app.mobile1;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMapCompat<K, V> extends ArrayMapBase<K,V> implements
  Map<K, V> {
  public ArrayMapCompat() {
    super();
  }

  public ArrayMapCompat(int capacity) {
    super(capacity);
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    return getCollectionMapping().getEntrySet();
  }

  @Override
  public Set<K> keySet() {
    return getCollectionMapping().getKeySet();
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    // Reserves room for the current size plus every incoming entry before inserting; keys that are
    // already present make this an overestimate.
    ensureCapacity(size + map.size());
    for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
      put(entry.getKey(), entry.getValue());
    }
  }

  @Override
  public Collection<V> values() {
    return getCollectionMapping().getValues();
  }

  public MapCollections<K, V> collectionMapping;

  public final MapCollections<K, V> getCollectionMapping() {
    // Built on the first call and then reused, so entrySet, keySet and values all share one
    // adapter.
    if (collectionMapping == null) {
      // Create the collection mapping on demand
      collectionMapping = new MapCollections<K, V>() {
        @Override
        public void colPut(K key, V value) {
          put(key, value);
        }

        @Override
        public V colSetValue(int index, V value) {
          return setValueAt(index, value);
        }

        @Override
        public void colRemoveAt(int index) {
          removeAt(index);
        }

        @Override
        public void colClear() {
          clear();
        }

        @Override
        public int colGetSize() {
          return size;
        }

        @Override
        public Object colGetEntry(int index, int offset) {
          // Entries sit as pairs in the flat array, two slots per index, and offset chooses the
          // slot: index 3 with offset 1 reads array[7].
          return array[(index << 1) + offset];
        }

        @Override
        public int colIndexOfKey(Object key) {
          return indexOfKey(key);
        }

        @Override
        public int colIndexOfValue(Object value) {
          return indexOfValue(value);
        }

        @Override
        public Map<K, V> colGetMap() {
          return ArrayMapCompat.this;
        }
      };
    }
    return collectionMapping;
  }
}
