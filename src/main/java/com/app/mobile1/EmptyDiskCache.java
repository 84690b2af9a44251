package com.app.mobile1;

import java.io.File;

/**
 * A no-op DiskCache implementation.
 */
public class EmptyDiskCache implements DiskCache {
  @Override
  public File get(CacheKey key) {
    // Always reports a miss, since put never stores anything.
    return null;
  }

  @Override
  public void put(CacheKey key, Writer writer) {
    // Do nothing.
  }
}
