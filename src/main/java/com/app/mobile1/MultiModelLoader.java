/*
 * Merges several ModelLoaders for one model: buildLoadData gathers a fetcher from each loader that
 * handles the model and builds data, then wraps them in MultiFetcher. MultiFetcher tries the
 * fetchers one at a time in list order and moves on when one delivers null or fails, collecting
 * failures in a list borrowed from the shared pool. Only when the last fetcher also gives nothing
 * does the outer callback get a GlideException; cleanup returns the list to the pool and cleans up
 * every fetcher.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.GlideException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import com.bumptech.glide.util.Preconditions;
import java.util.List;

/**
 * A ModelLoader that combines multiple ModelLoaders for the same model and data type into a
 * single ModelLoader, wrapping a set of DataFetchers into a single MultiFetcher.
 *
 * @param <Model> The type of the Model the loaders loads data for.
 * @param <Data> The type of data that will be obtained from the {@link DataFetcher}s produced
 *               by this loader.
 */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
  public final List<ModelLoader<Model, Data>> loaders;
  public final Pools.Pool<List<Throwable>> pool;

  public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> loaders,
      @NonNull Pools.Pool<List<Throwable>> pool) {
    this.loaders = loaders;
    this.pool = pool;
  }

  @Override
  public ModelLoader.LoadData<Data>
      buildLoadData(@NonNull Model model, int width, int height, @NonNull RequestOptions options) {

    int size = loaders.size();
    List<DataFetcher<Data>> fetchers = new ArrayList<>(size);

    CacheKey sourceKey = null;
    for (int i = 0; i < size; i++) {
      ModelLoader<Model, Data> loader = loaders.get(i);
      if (loader.handles(model)) {
        ModelLoader.LoadData<Data> current =
            loader.buildLoadData(model, width, height, options);
        if (current != null) {
          // Overwritten on every non-null result, so the key comes from the last loader that built
          // data; e.g. if only loaders 0 and 2 do, fetchers are [f0, f2] and the key is loader
          // 2's.
          sourceKey = current.key;
          fetchers.add(current.fetcher);
        }
      }
    }

    // Null when no loader handles the model or every handling loader returned null.
    return !fetchers.isEmpty() && sourceKey != null
        ? new ModelLoader.LoadData<>(sourceKey, new MultiFetcher<>(fetchers, pool))
        : null;
  }

  @Override
  public boolean handles(@NonNull Model model) {
    for (ModelLoader<Model, Data> loader : loaders) {
      if (loader.handles(model)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return "MultiModelLoader{"
          + "modelLoaders=" + Arrays.toString(loaders.toArray())
          + '}';
  }

  public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
    public final List<DataFetcher<Data>> fetchers;
    public final Pools.Pool<List<Throwable>> pool;

    public int currentIndex;
    public Priority priority;
    public DataFetcher.DataCallback<? super Data> callback;
    public @Nullable List<Throwable> exceptions;
    public boolean isCancelled;

    public MultiFetcher(
        @NonNull List<DataFetcher<Data>> fetchers, @NonNull Pools.Pool<List<Throwable>> pool) {
      this.pool = pool;
      // Throws on an empty list, so index 0, which getDataClass and getDataSource read, always
      // exists.
      Preconditions.checkNotEmpty(fetchers);
      this.fetchers = fetchers;
      currentIndex = 0;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
      this.priority = priority;
      this.callback = callback;
      this.exceptions = pool.acquire();
      // Passes this as the callback, so results come back through onDataReady or onLoadFailed; the
      // cancel check after the call sends a cancel that arrived meanwhile on to every fetcher.
      fetchers.get(currentIndex).loadData(priority, this);
      if (isCancelled) {
        cancel();
      }
    }

    @Override
    public void cleanup() {
      if (exceptions != null) {
        pool.release(exceptions);
      }
      // Nulled after release so a second cleanup does not release the same list again.
      exceptions = null;
      for (DataFetcher<Data> fetcher : fetchers) {
        fetcher.cleanup();
      }
    }

    @Override
    public void cancel() {
      isCancelled = true;
      for (DataFetcher<Data> fetcher : fetchers) {
        fetcher.cancel();
      }
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return fetchers.get(0).getDataClass();
    }

    @NonNull
    @Override
    public DataSource2 getDataSource() {
      return fetchers.get(0).getDataSource();
    }

    @Override
    public void onDataReady(@Nullable Data data) {
      if (data != null) {
        callback.onDataReady(data);
      } else {
        loadNextOrFail();
      }
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
      // Throws if called after cleanup, when exceptions is null.
      Preconditions.checkNotNull(exceptions).add(e);
      loadNextOrFail();
    }

    public final void loadNextOrFail() {
      if (isCancelled) {
        return;
      }
      // With two fetchers, a failure at index 0 moves to index 1 and a failure at index 1 reports;
      // the list is copied because cleanup hands the pooled one back for reuse.
      if (currentIndex < fetchers.size() - 1) {
        currentIndex++;
        loadData(priority, callback);
      } else {
        Preconditions.checkNotNull(exceptions);
        callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
      }
    }
  }
}
