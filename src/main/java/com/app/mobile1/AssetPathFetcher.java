package com.app.mobile1;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A {@link DataFetcher} for loading data from an asset path.
 *
 * @param <T> The type of data that will be loaded.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
  public final String assetPath;
  public final AssetManager assetManager;
  /**
   * Assigned only when loadFromAssets returns, so it stays null if loading threw.
   */
  public T data;

  public AssetPathFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public void loadData(@NonNull Priority priority,
                       @NonNull DataCallback<? super T> callback) {
    try {
      data = loadFromAssets(assetManager, assetPath);
      callback.onDataReady(data);
    } catch (IOException e) {
      // The message is logged only when debug logging is enabled for this tag. The callback is
      // told about the failure either way.
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    // Nothing was opened, so there is nothing to close.
    if (data == null) {
      return;
    }

    try {
      // Errors while closing are swallowed so that cleanup never throws.
      closeResource(data);
    } catch (IOException e) {
      // Ignored.
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @NonNull
  @Override
  public DataSource2 getDataSource() {
    return DataSource2.LOCAL;
  }

  /**
   * Opens the resource at the given asset path.
   */
  public abstract T loadFromAssets(AssetManager assetManager, String assetPath)
          throws IOException;

  /**
   * Closes the resource.
   */
  public abstract void closeResource(T data) throws IOException;
}
