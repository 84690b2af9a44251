/*
 * Implements ExoPlayer's MediaClock on top of an injected millisecond uptime clock. The position
 * is the time accumulated while stopped plus, while running, the uptime since startTime, converted
 * to microseconds and scaled by playback speed.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.MediaClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;

/** A {@link MediaClock} which can be paused, resumed and its time can be reset. */
public final class PausableClock implements MediaClock {

  public final Clock clock;

  public long startTime;
  public long accumulatedTime;
  public boolean running;
  public PlaybackParameters speed;

  public PausableClock(Clock clock) {
    this.clock = clock;
    speed = PlaybackParameters.DEFAULT;
  }

  /**
   * Moves startTime forward while running so time before this call is not counted twice.
   */
  public void setAccumulatedTime(long accumulatedTimeMs) {
    this.accumulatedTime = accumulatedTimeMs;
    if (running) {
      startTime = clock.uptimeMillis();
    }
  }

  public void start() {
    if (!running) {
      startTime = clock.uptimeMillis();
      running = true;
    }
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters speed) {
    if (running) {
      // Folds the elapsed time into accumulatedTime before the speed changes, so only time after
      // this call uses the new speed.
      setAccumulatedTime(getPositionUs());
    }
    this.speed = speed;
  }

  public void stop() {
    if (running) {
      setAccumulatedTime(getPositionUs());
      running = false;
    }
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return speed;
  }

  @Override
  public long getPositionUs() {
    long elapsedTimeMs = accumulatedTime;
    if (running) {
      long timeSinceStartMs = clock.uptimeMillis() - startTime;
      return elapsedTimeMs +
              (speed.speed == 1f ?
                      C.msToUs(timeSinceStartMs) : speed.getMediaTimeUsForPlayoutTimeMs(timeSinceStartMs));
    }
    return elapsedTimeMs;
  }
}
