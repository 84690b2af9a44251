/*
 * Contract for loaders that turn a model into LoadData for a target width and height; handles
 * tells whether a loader accepts a model at all. LoadData bundles a primary cache key, any
 * alternate keys and the fetcher that gets the data, and each constructor rejects null arguments.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import com.bumptech.glide.util.Preconditions;
import java.util.List;

public interface ModelLoader<Model, Data> {
  /**
   * May return null when this loader cannot produce data for the model.
   */
  @Nullable
  LoadData<Data> buildLoadData(
      @NonNull Model model, int width, int height, @NonNull RequestOptions requestOptions);
  boolean handles(@NonNull Model model);
  class LoadData<Data> {
    public final CacheKey key;
    public final List<CacheKey> alternateKeys;
    public final DataFetcher<Data> fetcher;
    public LoadData(
        @NonNull CacheKey sourceKey,
        @NonNull DataFetcher<Data> fetcher) {
      // With no alternate keys, an empty list is stored rather than null.
      this(sourceKey, Collections.<CacheKey>emptyList(), fetcher);
    }
    public LoadData(
        @NonNull CacheKey sourceKey,
        @NonNull List<CacheKey> alternateKeys,
        @NonNull DataFetcher<Data> fetcher) {
      // checkNotNull throws a NullPointerException on a null argument, so a LoadData never holds a
      // null field.
      this.key = Preconditions.checkNotNull(sourceKey);
      this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
      this.fetcher = Preconditions.checkNotNull(fetcher);
    }
  }
}
