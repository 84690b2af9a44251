/*
 * Provides Set and Collection views over an index-based key/value store whose subclass implements
 * the abstract col methods. The entry, key and value views, and their iterators, call only those
 * methods. The views are created on first request and then reused, and they hold no data of their
 * own, so they read and change the subclass's storage directly. Iterators capture the entry count
 * when created and track removals only when those are made through the iterator's own remove.
 */
package com.app.mobile1;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class MapCollections<K, V> {
    public MapCollections.EntrySetView entrySet;
    public MapCollections.KeySetView keySet;
    public MapCollections.ValuesView valuesView;

    public MapCollections() {
    }

    public abstract int colGetSize();

    // column 0 is the key, column 1 the value
    public abstract Object colGetEntry(int var1, int var2);

    public abstract int colIndexOfKey(Object var1);

    public abstract int colIndexOfValue(Object var1);

    public abstract Map<K, V> colGetMap();

    public abstract void colPut(K var1, V var2);

    public abstract V colSetValue(int var1, V var2);

    public abstract void colRemoveAt(int var1);

    public abstract void colClear();

    /**
     * Copies one column, 0 for keys or 1 for values, into a new array sized to the current entry
     * count; an empty store gives an empty array.
     */
    public Object[] toObjectArray(int offset) {
        int var3 = this.colGetSize();
        Object[] var4 = new Object[var3];

        for(int var5 = 0; var5 < var3; ++var5) {
            var4[var5] = this.colGetEntry(var5, offset);
        }

        return var4;
    }

    /**
     * Follows the Collection.toArray(T[]) contract: a too-short array is replaced by a new one of
     * the same component type and exact size, and a longer one gets null right after the copied
     * elements. With an array of length 5 and 3 entries, slots 0 to 2 are filled, slot 3 becomes
     * null and slot 4 keeps its old value.
     */
    public <T> T[] toTypedArray(T[] array, int i) {
        int var4 = this.colGetSize();
        if (array.length < var4) {
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), var4);
        }

        for(int var5 = 0; var5 < var4; ++var5) {
            array[var5] = (T) this.colGetEntry(var5, i);
        }

        if (array.length > var4) {
            array[var4] = null;
        }

        return array;
    }

    /**
     * Created on the first call and cached, so later calls return the same view object.
     */
    public Set<Map.Entry<K, V>> getEntrySet() {
        if (this.entrySet == null) {
            this.entrySet = new MapCollections.EntrySetView();
        }

        return this.entrySet;
    }

    public Set<K> getKeySet() {
        if (this.keySet == null) {
            this.keySet = new MapCollections.KeySetView();
        }

        return this.keySet;
    }

    public Collection<V> getValues() {
        if (this.valuesView == null) {
            this.valuesView = new MapCollections.ValuesView();
        }

        return this.valuesView;
    }

    /**
     * Stops at the first element the map lacks and returns false; an empty collection yields true.
     */
    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        Iterator var2 = collection.iterator();

        Object var3;
        do {
            if (!var2.hasNext()) {
                return true;
            }

            var3 = var2.next();
        } while(map.containsKey(var3));

        return false;
    }

    /**
     * Reports a change by comparing sizes before and after, so keys that are absent or repeated in
     * the collection do not affect the result.
     */
    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
        int var2 = map.size();
        Iterator var3 = collection.iterator();

        while(var3.hasNext()) {
            map.remove(var3.next());
        }

        return var2 != map.size();
    }

    /**
     * Removes entries through the key-set iterator while walking the map, so it needs that
     * iterator to support remove.
     */
    public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> collection) {
        int var2 = map.size();
        Iterator var3 = map.keySet().iterator();

        while(var3.hasNext()) {
            if (!collection.contains(var3.next())) {
                var3.remove();
            }
        }

        return var2 != map.size();
    }

    /**
     * Two sets are equal when their sizes match and one contains all of the other. containsAll may
     * throw NullPointerException or ClassCastException for elements a set cannot hold, and that is
     * treated as not equal.
     */
    public static <T> boolean equalsSet(Set<T> set, Object object) {
        if (set == object) {
            return true;
        } else if (!(object instanceof Set)) {
            return false;
        } else {
            Set<T> tSet = (Set<T>) object;

            try {
                return set.size() == tSet.size() && set.containsAll(tSet);
            } catch (NullPointerException | ClassCastException var4) {
                return false;
            }
        }
    }



    public final class EntrySetView implements Set<Map.Entry<K, V>> {
        public EntrySetView() {
        }

        /**
         * In this view, add, remove, removeAll, retainAll and both toArray methods throw
         * UnsupportedOperationException; entries can still be dropped through the iterator or
         * clear.
         */
        public boolean add(Map.Entry<K, V> var1) {
            throw new UnsupportedOperationException();
        }

        /**
         * Puts every entry and returns true only if the entry count changed. Entries that merely
         * replace the values of existing keys therefore return false, even though values changed.
         */
        public boolean addAll(Collection<? extends Map.Entry<K, V>> var1) {
            int var2 = MapCollections.this.colGetSize();
            Iterator var3 = var1.iterator();

            while(var3.hasNext()) {
                Map.Entry var4 = (Map.Entry)var3.next();
                MapCollections.this.colPut((K) var4.getKey(), (V) var4.getValue());
            }

            return var2 != MapCollections.this.colGetSize();
        }

        public void clear() {
            MapCollections.this.colClear();
        }

        /**
         * An entry matches only when its key is present and the stored value equals its value,
         * nulls included.
         */
        public boolean contains(Object var1) {
            if (!(var1 instanceof Map.Entry)) {
                return false;
            } else {
                Map.Entry var2 = (Map.Entry)var1;
                int var3 = MapCollections.this.colIndexOfKey(var2.getKey());
                if (var3 < 0) {
                    return false;
                } else {
                    return java.util.Objects.equals(MapCollections.this.colGetEntry(var3, 1), var2.getValue());
                }
            }
        }

        public boolean containsAll(Collection<?> var1) {
            Iterator var2 = var1.iterator();

            Object var3;
            do {
                if (!var2.hasNext()) {
                    return true;
                }

                var3 = var2.next();
            } while(this.contains(var3));

            return false;
        }

        public boolean equals(Object var1) {
            return MapCollections.equalsSet(this, var1);
        }

        /**
         * Sums key hash XOR value hash over all entries, using 0 for null. This is the Map.Entry
         * hash rule, so equal entry sets hash alike whatever the storage order.
         */
        public int hashCode() {
            int var1 = 0;

            for(int var2 = MapCollections.this.colGetSize() - 1; var2 >= 0; --var2) {
                Object var3 = MapCollections.this.colGetEntry(var2, 0);
                Object var4 = MapCollections.this.colGetEntry(var2, 1);
                int var5 = var3 == null ? 0 : var3.hashCode();
                int var6 = var4 == null ? 0 : var4.hashCode();
                var1 += var5 ^ var6;
            }

            return var1;
        }

        public boolean isEmpty() {
            return MapCollections.this.colGetSize() == 0;
        }

        public Iterator<Map.Entry<K, V>> iterator() {
            return MapCollections.this.new MapEntryIterator();
        }

        public boolean remove(Object var1) {
            throw new UnsupportedOperationException();
        }

        public boolean removeAll(Collection<?> var1) {
            throw new UnsupportedOperationException();
        }

        public boolean retainAll(Collection<?> var1) {
            throw new UnsupportedOperationException();
        }

        public int size() {
            return MapCollections.this.colGetSize();
        }

        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        public <T> T[] toArray(T[] var1) {
            throw new UnsupportedOperationException();
        }
    }

    public final class ValuesView implements Collection<V> {
        public ValuesView() {
        }

        public boolean add(V var1) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends V> var1) {
            throw new UnsupportedOperationException();
        }

        /**
         * Clearing the values view or the key view empties the whole store, keys and values
         * together.
         */
        public void clear() {
            MapCollections.this.colClear();
        }

        public boolean contains(Object var1) {
            return MapCollections.this.colIndexOfValue(var1) >= 0;
        }

        public boolean containsAll(Collection<?> var1) {
            Iterator var2 = var1.iterator();

            Object var3;
            do {
                if (!var2.hasNext()) {
                    return true;
                }

                var3 = var2.next();
            } while(this.contains(var3));

            return false;
        }

        public boolean isEmpty() {
            return MapCollections.this.colGetSize() == 0;
        }

        public Iterator<V> iterator() {
            return MapCollections.this.new ColumnIterator<>(1);
        }

        /**
         * Removes only the entry at the index colIndexOfValue returns, so a single pair goes even
         * if the value appears under several keys.
         */
        public boolean remove(Object var1) {
            int var2 = MapCollections.this.colIndexOfValue(var1);
            if (var2 >= 0) {
                MapCollections.this.colRemoveAt(var2);
                return true;
            } else {
                return false;
            }
        }

        /**
         * After a removal, the index and the bound both step back, because the next entry is
         * expected at the same index. For values [a, b, c] and the collection {a, b}: index 0
         * removes a, index 0 again removes b, index 0 keeps c, and the method returns true with
         * one entry left.
         */
        public boolean removeAll(Collection<?> var1) {
            int var2 = MapCollections.this.colGetSize();
            boolean var3 = false;

            for(int var4 = 0; var4 < var2; ++var4) {
                if (var1.contains(MapCollections.this.colGetEntry(var4, 1))) {
                    MapCollections.this.colRemoveAt(var4);
                    --var4;
                    --var2;
                    var3 = true;
                }
            }

            return var3;
        }

        /**
         * Same stepping as removeAll, with the test inverted so values the collection lacks are
         * removed.
         */
        public boolean retainAll(Collection<?> var1) {
            int var2 = MapCollections.this.colGetSize();
            boolean var3 = false;

            for(int var4 = 0; var4 < var2; ++var4) {
                if (!var1.contains(MapCollections.this.colGetEntry(var4, 1))) {
                    MapCollections.this.colRemoveAt(var4);
                    --var4;
                    --var2;
                    var3 = true;
                }
            }

            return var3;
        }

        public int size() {
            return MapCollections.this.colGetSize();
        }

        public Object[] toArray() {
            return MapCollections.this.toObjectArray(1);
        }

        public <T> T[] toArray(T[] var1) {
            return MapCollections.this.toTypedArray(var1, 1);
        }
    }

    public final class KeySetView implements Set<K> {
        public KeySetView() {
        }

        public boolean add(K var1) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends K> var1) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            MapCollections.this.colClear();
        }

        public boolean contains(Object var1) {
            return MapCollections.this.colIndexOfKey(var1) >= 0;
        }

        /**
         * The bulk key queries and removals work on the Map returned by colGetMap rather than by
         * index.
         */
        public boolean containsAll(Collection<?> var1) {
            return MapCollections.containsAllKeys(MapCollections.this.colGetMap(), var1);
        }

        public boolean equals(Object var1) {
            return MapCollections.equalsSet(this, var1);
        }

        /**
         * Sums key hashes, using 0 for null. This is the Set hash rule, so the result equals the
         * hash of any other set with the same keys.
         */
        public int hashCode() {
            int var1 = 0;

            for(int var2 = MapCollections.this.colGetSize() - 1; var2 >= 0; --var2) {
                Object var3 = MapCollections.this.colGetEntry(var2, 0);
                var1 += var3 == null ? 0 : var3.hashCode();
            }

            return var1;
        }

        public boolean isEmpty() {
            return MapCollections.this.colGetSize() == 0;
        }

        public Iterator<K> iterator() {
            return MapCollections.this.new ColumnIterator<>(0);
        }

        public boolean remove(Object var1) {
            int var2 = MapCollections.this.colIndexOfKey(var1);
            if (var2 >= 0) {
                MapCollections.this.colRemoveAt(var2);
                return true;
            } else {
                return false;
            }
        }

        public boolean removeAll(Collection<?> var1) {
            return MapCollections.removeAllKeys(MapCollections.this.colGetMap(), var1);
        }

        public boolean retainAll(Collection<?> var1) {
            return MapCollections.retainAllKeys(MapCollections.this.colGetMap(), var1);
        }

        public int size() {
            return MapCollections.this.colGetSize();
        }

        public Object[] toArray() {
            return MapCollections.this.toObjectArray(0);
        }

        public <T> T[] toArray(T[] var1) {
            return MapCollections.this.toTypedArray(var1, 0);
        }
    }

    /**
     * Walks one column by index. The count is fixed when the iterator is made, so entries added or
     * removed elsewhere during the walk are not tracked.
     */
    public final class ColumnIterator<T> implements Iterator<T> {
        public final int column;
        public int index;
        public int size;
        /**
         * True only between next and the first remove after it, which stops remove from running
         * twice for one element.
         */
        public boolean canRemove = false;

        public ColumnIterator(int i) {
            this.column = i;
            this.size = MapCollections.this.colGetSize();
        }

        public boolean hasNext() {
            return this.index < this.size;
        }

        public T next() {
            if (!this.hasNext()) {
                throw new NoSuchElementException();
            } else {
                Object var1 = MapCollections.this.colGetEntry(this.index, this.column);
                ++this.index;
                this.canRemove = true;
                return (T)var1;
            }
        }

        /**
         * Steps back to the element just returned and removes it, lowering the count so the
         * following element, now at that index, comes next. With 3 entries, after the first next
         * the index is 1; remove sets it to 0 and size to 2, and deletes entry 0.
         */
        public void remove() {
            if (!this.canRemove) {
                throw new IllegalStateException();
            } else {
                --this.index;
                --this.size;
                this.canRemove = false;
                MapCollections.this.colRemoveAt(this.index);
            }
        }
    }

    /**
     * Iterates entries and also serves as the current Map.Entry: next returns this object, and
     * getKey, getValue and setValue read the entry at index. A returned entry is valid only until
     * the next call to next or remove. Before the first next, and after a remove, the entry
     * methods throw IllegalStateException.
     */
    public final class MapEntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        public int index;
        public int lastIndex;
        public boolean canRemove = false;

        public MapEntryIterator() {
            // index starts at -1 and next increments it before use, so the first next points at
            // entry 0. With 3 entries, lastIndex is 2 and hasNext turns false once index reaches
            // 2.
            this.lastIndex = MapCollections.this.colGetSize() - 1;
            this.index = -1;
        }

        public boolean hasNext() {
            return this.index < this.lastIndex;
        }

        public Map.Entry<K, V> next() {
            if (!this.hasNext()) {
                throw new NoSuchElementException();
            } else {
                ++this.index;
                this.canRemove = true;
                return this;
            }
        }

        /**
         * Removes the current entry and steps index and lastIndex back, so the following next
         * lands on the entry that moved into this slot.
         */
        public void remove() {
            if (!this.canRemove) {
                throw new IllegalStateException();
            } else {
                MapCollections.this.colRemoveAt(this.index);
                --this.index;
                --this.lastIndex;
                this.canRemove = false;
            }
        }

        public K getKey() {
            if (!this.canRemove) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else {
                return (K) MapCollections.this.colGetEntry(this.index, 0);
            }
        }

        public V getValue() {
            if (!this.canRemove) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else {
                return (V) MapCollections.this.colGetEntry(this.index, 1);
            }
        }

        public V setValue(V var1) {
            if (!this.canRemove) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else {
                // Writes straight into the store at the current index and returns whatever
                // colSetValue returns.
                return MapCollections.this.colSetValue(this.index, var1);
            }
        }

        public final boolean equals(Object var1) {
            if (!this.canRemove) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else if (!(var1 instanceof Map.Entry)) {
                return false;
            } else {
                Map.Entry var2 = (Map.Entry)var1;
                // Equal to any Map.Entry with the same key and value, nulls included, as Map.Entry
                // requires.
                return java.util.Objects.equals(var2.getKey(), MapCollections.this.colGetEntry(this.index, 0)) && java.util.Objects.equals(var2.getValue(), MapCollections.this.colGetEntry(this.index, 1));
            }
        }

        public final int hashCode() {
            if (!this.canRemove) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else {
                Object var1 = MapCollections.this.colGetEntry(this.index, 0);
                Object var2 = MapCollections.this.colGetEntry(this.index, 1);
                return (var1 == null ? 0 : var1.hashCode()) ^ (var2 == null ? 0 : var2.hashCode());
            }
        }

        public final String toString() {
            // Calls getKey and getValue, so it also throws when no entry is current.
            return this.getKey() + "=" + this.getValue();
        }
    }
}
