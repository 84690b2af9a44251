/*
 * Keeps a process-wide cache of DetailsIndexItem lists, keyed by string, with a time-to-live per
 * entry, plus shared title strings and a number formatter. putItems stores an entry that expires
 * after 2000 ms. getCachedItems returns the list only while it is unexpired and still reachable,
 * and removes the entry otherwise. Lists are held through weak references, so a cached list
 * survives only while something else keeps it.
 */
package com.app.mobile1;

import android.os.Looper;
import android.util.LruCache;

import com.fennevo.mobile.baselib.data.live.data.entity.DetailsIndexItem;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

public class DetailsIndexCache {
    public static String fullCourtFirst = "全场" + AppConfig2.firstTitle;
    public static final String fullCourtSecond = "全场" + AppConfig2.thirdTitle;
    public static String firstTitle = AppConfig2.firstTitle;
    public static String secondTitle = AppConfig2.secondTitle;
    public static String thirdTitle = AppConfig2.thirdTitle;
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * No sizeOf override, so each entry counts as one and at most 49152 are kept before
     * least-recently-used eviction.
     */
    public static final LruCache<CacheKey, CacheEntry> cache = new LruCache<>(49152);


    public static List<DetailsIndexItem> getCachedItems(CacheKey key) {
        CacheEntry entry = cache.get(key);
        if (entry == null) return null;
        if (System.currentTimeMillis() > entry.expiresAt) {
            cache.remove(key);
            return null;
        }
        // A garbage-collected list leaves a useless entry, so the entry is removed and the call
        // acts as a miss.
        if (entry.items.get() == null) {
            evictItems(key);
            return null;
        }
        return entry.items.get();
    }

    public static DecimalFormat getDecimalFormat() {
        // DecimalFormat is not thread-safe, so any thread other than the main one gets an
        // IllegalStateException.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("DecimalFormat非线程安全的类，所以这里只限定主线程跳用");
        }
        return decimalFormat;
    }
    public static void putItems(CacheKey key, List<DetailsIndexItem> items) {
        putItemsWithExpiry(key, items, 2000);
    }
    /**
     * ttl is in milliseconds, added to the current wall-clock time. Putting the same key again
     * replaces the entry and its expiry.
     */
    public static void putItemsWithExpiry(CacheKey key, List<DetailsIndexItem> items, long ttl) {
        long now = System.currentTimeMillis();
        CacheEntry entry = new CacheEntry(items, now + ttl);
        cache.put(key, entry);
    }

    public static void evictItems(CacheKey key) {
        cache.remove(key);
    }
    public static class CacheKey {
        public final String key;

        public CacheKey(String key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CacheKey cacheKey = (CacheKey) o;
            return key.equals(cacheKey.key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }

    public static class CacheEntry {
        public WeakReference<List<DetailsIndexItem>> items;
        public long expiresAt;

        public CacheEntry(List<DetailsIndexItem> items, long expiresAt) {
            this.items = new WeakReference<>(items);
            this.expiresAt = expiresAt;
        }
    }

}
