package com.app.mobile1;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key that uniquely identifies hold some unique information about a particular object for use in
 * caches and bookkeeping.
 */
public interface CacheKey {
  /**
   * Charset for turning key strings into bytes for updateDigest.
   */
  Charset CHARSET_UTF8 = Charset.forName("UTF-8");

  /** Every Key must implement this identity method. */
  @Override
  boolean equals(Object o);

  /** Every Key must implement this identity method. */
  @Override
  int hashCode();

  /**
   * Writes the bytes that identify this key into the given digest.
   */
  void updateDigest(@NonNull MessageDigest messageDigest);
}
