package com.app.mobile1;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

/**
 * Factory that turns a list of StreamKey values into a T.
 */
public interface StreamKeyLoader<T> {

  /** Creates an instance for the given stream keys. */
  T create(List<StreamKey> streamKeys);
}
