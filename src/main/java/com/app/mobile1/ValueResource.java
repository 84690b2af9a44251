/*
 * A Glide Resource wrapping one value that is rejected at construction if null. It reports the
 * value's runtime class and a size of 1, and does nothing on recycle.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import com.bumptech.glide.util.Preconditions;

/**
 *
 * @param <Z> The type of data returned by the resource.
 */
@SuppressWarnings("ALL")
public class ValueResource<Z> implements Resource<Z> {
  public final Z data;

  public ValueResource(@NonNull Z data) {
    this.data = Preconditions.checkNotNull(data);
  }

  @NonNull
  @Override
  public Class<Z> getResourceClass() {
    // The class comes from the stored value itself, so a subclass instance reports the subclass.
    return (Class<Z>) data.getClass();
  }

  @NonNull
  @Override
  public final Z get() {
    return data;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
