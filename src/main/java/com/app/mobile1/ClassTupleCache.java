/*
 * Maps a triple of classes to a cached list of classes and can be used from several threads.
 * Lookups borrow one shared spare key so that repeated reads need not allocate. Writes always
 * store a fresh key, and the map is guarded by its own monitor.
 */
package com.app.mobile1;

import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassTupleCache {
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> getCachedClasses(
            @NonNull Class<?> firstClass,
            @NonNull Class<?> secondClass,
            @NonNull Class<?> thirdClass) {
        // Takes the spare key and leaves null in its place, so two threads never mutate the same
        // key. A thread that finds it taken builds its own.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(firstClass, secondClass, thirdClass);
        } else {
            key.set(firstClass, secondClass, thirdClass);
        }

        List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }
        // Return the borrowed key.
        reusableKey.set(key);

        return result;
    }

    public void putCachedClasses(
            @NonNull Class<?> firstClass,
            @NonNull Class<?> secondClass,
            @NonNull Class<?> thirdClass,
            @NonNull List<Class<?>> classes) {
        synchronized (cache) {
            // A new key is needed because the map keeps this one, while the borrowed key is reset
            // by later lookups.
            cache.put(new MultiClassKey(firstClass, secondClass, thirdClass), classes);
        }
    }
}
