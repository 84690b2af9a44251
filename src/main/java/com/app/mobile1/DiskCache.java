package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * A cache of files on disk by key. put has the Writer fill the file for the key.
 */
public interface DiskCache {

  interface Writer {
    /** Writes the data to the file; false when nothing was written. */
    boolean write(@NonNull File file);
  }

  @Nullable
  File get(CacheKey key);

  void put(CacheKey key, Writer writer);
}
