package com.app.mobile1;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * A range of data within the resource referenced by a URI.
 */
public final class RangedUri {

  /**
   * The start position of the range.
   */
  public final long start;

  /**
   * The length of the range, or -1 if the range is unbounded.
   */
  public final long length;

  /**
   * The URI of the resource containing the range, or an empty string if none was given.
   */
  public final String referenceUri;

  /**
   * Zero means the hash has not been computed yet. A hash that really is 0 gets recomputed on
   * every call.
   */
  public int hashCodeCache;

  /**
   * @param referenceUri The URI of the resource containing the range.
   * @param start The start position of the range.
   * @param length The length of the range, or -1 if the range is unbounded.
   */
  public RangedUri(@Nullable String referenceUri, long start, long length) {
    // A null reference is stored as the empty string, so equals() and hashCode() can call methods
    // on it.
    this.referenceUri = referenceUri == null ? "" : referenceUri;
    this.start = start;
    this.length = length;
  }

  /**
   * Merges a given {@link RangedUri} with this one if both resolve to the same URI and are adjacent.
   * @param other The {@link RangedUri} to merge.
   * @param baseUri The base URI.
   * @return The merged {@link RangedUri}, or null if merging is not possible.
   */
  @Nullable
  public RangedUri merge(@Nullable RangedUri other, String baseUri) {
    String resolvedUri = getCacheKey(baseUri);

    // Ranges merge only if both resolve to the same URI against baseUri. The result stores that
    // resolved URI rather than the relative reference. For example, start 0 length 100 merged with
    // start 100 length 50 gives start 0 length 150.
    if (other != null && resolvedUri.equals(other.getCacheKey(baseUri))) {
      // An unbounded range (-1) cannot be extended at its end. It can still absorb a bounded range
      // that ends exactly where it starts.
      if (this.length != -1L && this.start + this.length == other.start) {
        // Other extends this.
        return new RangedUri(resolvedUri, this.start,
            other.length == -1L ? -1L : this.length + other.length);
      } else if (other.length != -1L && other.start + other.length == this.start) {
        // Other starts immediately before this.
        return new RangedUri(resolvedUri, other.start,
            this.length == -1L ? -1L : other.length + this.length);
      } // else do not merge.
    }
    return null;
  }

  public Uri toUri(String baseUri) {
    return com.google.android.exoplayer2.util.UriUtil.resolveToUri(baseUri, referenceUri);
  }

  /**
   * @param baseUri The base URI.
   * @return The reference URI resolved against the base URI, as a string.
   */
  public String getCacheKey(String baseUri) {
    return com.google.android.exoplayer2.util.UriUtil.resolve(baseUri, referenceUri);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    RangedUri rangedUri = (RangedUri) other;
    // This compares the raw reference strings, so two ranges that resolve to the same URI from
    // different references are not equal.
    return start == rangedUri.start
        && length == rangedUri.length
        && referenceUri.equals(rangedUri.referenceUri);
  }

  @Override
  public int hashCode() {
    if (hashCodeCache == 0) {
      int result = 17;
      // The long fields are truncated to their low 32 bits before mixing.
      result = 31 * result + (int) start;
      result = 31 * result + (int) length;
      result = 31 * result + referenceUri.hashCode();
      hashCodeCache = result;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length + ")";
  }
}
