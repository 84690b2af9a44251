/*
 * Cache key that wraps any non-null object. Glide's Preconditions throws on null at construction.
 * The digest is built from the UTF-8 bytes of object.toString(), while equals and hashCode
 * delegate to the wrapped object's own equals and hashCode.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;
import java.security.MessageDigest;

/** A {@link CacheKey} for any object to be used as an ID. */
public final class ObjectKey implements CacheKey {

  public final Object object;

  public ObjectKey(@NonNull Object object) {
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Two wrapped objects with equal toString text feed identical bytes into the digest, even if
    // their equals differs.
    messageDigest.update(object.toString().getBytes(CHARSET_UTF8));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
