package com.app.mobile1;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

/**
 * Counter with lower and upper limits; {@link #reset()} places it just before {@code min}.
 */
public abstract class BoundedCounter implements MediaChunkIterator {

  public long current;
  public final long min;
  public final long max;

  public BoundedCounter(long min, long max) {
    this.min = min;
    this.max = max;
    reset();
  }

  public void reset() {
    // With min equal to Long.MIN_VALUE, min - 1 wraps to Long.MAX_VALUE.
    current = min - 1;
  }

  @Override
  public boolean isEnded() {
    return current > max;
  }

  @Override
  public boolean next() {
    current++;
    return !isEnded();
  }
}
