/*
 * Carries the timeline, window index and position in milliseconds as public final fields. The
 * implicit no-argument superclass constructor leaves the exception's message null.
 */
package com.app.mobile1;

public final class TimelinePositionException extends IllegalStateException {

  public final Timeline timeline;
  public final int windowIndex;
  public final long positionMs;

  public TimelinePositionException(Timeline timeline, int windowIndex, long positionMs) {
    this.timeline = timeline;
    this.windowIndex = windowIndex;
    this.positionMs = positionMs;
  }
}
