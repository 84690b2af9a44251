package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads the data of one model for a ModelLoader, reporting it or the failure to the callback.
 * cleanup releases what loadData opened; cancel asks a load in progress to stop.
 */
public interface DataFetcher<T> {

  interface DataCallback<T> {
    void onDataReady(@Nullable T data);

    void onLoadFailed(@NonNull Exception e);
  }

  void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

  void cleanup();

  void cancel();

  @NonNull
  Class<T> getDataClass();

  @NonNull
  DataSource2 getDataSource();
}
