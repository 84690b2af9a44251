/*
 * Keeps one process-wide cache of Lottie compositions keyed by string, shared through INSTANCE or
 * getInstance().
 */
package com.app.mobile1;

import com.airbnb.lottie.LottieComposition;
import androidx.collection.LruCache;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

/**
 * One shared cache of LottieComposition objects keyed by string, built with LruCache and a size
 * of 20.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ComponentCache {

  public static final ComponentCache INSTANCE = new ComponentCache();

  public final LruCache<String, LottieComposition> cache;

  /**
   * Public for tests. An instance created here does not share entries with INSTANCE.
   */
  @VisibleForTesting
  public ComponentCache() {
    cache = new LruCache<>(20);
  }

  public static ComponentCache getInstance() {
    return INSTANCE;
  }

  @Nullable
  public LottieComposition get(@Nullable String cacheKey) {
    // A null key is never stored: get returns null for it and put ignores it.
    if (cacheKey == null) {
      return null;
    }
    return cache.get(cacheKey);
  }

  public void put(@Nullable String cacheKey, LottieComposition composition) {
    if (cacheKey == null) {
      return;
    }
    cache.put(cacheKey, composition);
  }

}
