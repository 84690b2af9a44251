package com.app.mobile1;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

import androidx.annotation.Nullable;

/**
 * Polls {@link AudioTrack#getTimestamp(AudioTimestamp)} and tracks whether a timestamp is
 * available and whether its frame position advances.
 */
public final class AudioPositionTracker {

  /** Waiting for the first timestamp after a reset. */
  private static final int STATE_INITIALIZING = 0;
  /** A timestamp has been received. */
  private static final int STATE_TIMESTAMP = 1;
  /** The timestamp frame position has advanced. */
  private static final int STATE_TIMESTAMP_ADVANCING = 2;
  /** No timestamp is available. */
  private static final int STATE_NO_TIMESTAMP = 3;
  /** Polling is stopped until the next reset. */
  private static final int STATE_STOPPED = 4;

  @Nullable public final AudioTimestampPoller timestampPoller;

  public int state;
  public long baseSystemTimeUs;

  public long lastPlayheadSampleTimeUs;
  public long initialFramePosition;

  public long sampleIntervalUs;

  /**
   * Creates a new position tracker for the specified audio track.
   *
   * @param audioTrack The audio track to wrap.
   */
  public AudioPositionTracker(AudioTrack audioTrack) {
    // Below API 19 there is no poller, so the state stays no-timestamp for good, reset does
    // nothing and getFramePosition returns -1.
    if (com.google.android.exoplayer2.util.Util.SDK_INT >= 19) {
      timestampPoller = new AudioTimestampPoller(audioTrack);
      reset();
    } else {
      timestampPoller = null;
      setState(STATE_NO_TIMESTAMP);
    }
  }

  /** Restarts polling from the initial state. */
  public void reset() {
    if (timestampPoller != null) {
      setState(STATE_INITIALIZING);
    }
  }

  /** Resets if polling has been stopped. */
  public void resumeIfStopped() {
    if (state == STATE_STOPPED) {
      reset();
    }
  }

  /** Returns the full frame position of the last timestamp, or -1 if unsupported. */
  public long getFramePosition() {
    if (timestampPoller != null) {
      return timestampPoller.getFullFramePosition();
    }
    return -1;
  }

  /** Returns the system time of the last timestamp in microseconds, or an unset time if unsupported. */
  public long getTimestampUs() {
    // -9223372036854775807L equals Long.MIN_VALUE + 1.
    return timestampPoller != null ? timestampPoller.getTimestampUs() : -9223372036854775807L;
  }

  /**
   * This is true as soon as any timestamp has arrived, even before the frame position moves;
   * isPlaying also requires the position to move.
   */
  public boolean isAdvancing() {
    return state == STATE_TIMESTAMP
        || state == STATE_TIMESTAMP_ADVANCING;
  }

  public boolean isPlaying() {
    return state == STATE_TIMESTAMP_ADVANCING;
  }

  /**
   * Polls the timestamp if the sample interval has elapsed and updates the state.
   *
   * @param systemTimeUs The current system time in microseconds.
   * @return Whether a timestamp was obtained by this poll.
   */
  public boolean updatePosition(long systemTimeUs) {
    // Throttle polling.
    if (timestampPoller == null
        || systemTimeUs - lastPlayheadSampleTimeUs < sampleIntervalUs) {
      // With a 5000 µs interval, a call 3 ms after the last poll returns false without polling.
      return false;
    }

    // The interval is measured from each poll attempt, whether or not it succeeds.
    lastPlayheadSampleTimeUs = systemTimeUs;
    boolean updatedTimestamp = timestampPoller.pollTimestamp();
    switch (state) {
      case STATE_INITIALIZING:
        if (updatedTimestamp) {
          // Ignore timestamps taken before the reset.
          if (timestampPoller.getTimestampUs() < baseSystemTimeUs) {
            return false;
          }
          // Advancing is judged against this first valid position, not against later ones.
          initialFramePosition = timestampPoller.getFullFramePosition();
          setState(STATE_TIMESTAMP);
        } else if (systemTimeUs - baseSystemTimeUs > 500_000) {
          setState(STATE_NO_TIMESTAMP);
        }
        break;
      case STATE_TIMESTAMP:
        if (updatedTimestamp) {
          if (timestampPoller.getFullFramePosition() > initialFramePosition) {
            setState(STATE_TIMESTAMP_ADVANCING);
          }
        } else {
          // Losing the timestamp after it has appeared restarts from initializing.
          reset();
        }
        break;
      case STATE_TIMESTAMP_ADVANCING:
        if (!updatedTimestamp) {
          reset();
        }
        break;
      case STATE_NO_TIMESTAMP:
        if (updatedTimestamp) {
          // A timestamp reappearing also restarts from initializing.
          reset();
        }
        break;
      case STATE_STOPPED:
        break;
      default:
        throw new IllegalStateException();
    }

    return updatedTimestamp;
  }

  /** Stops polling until the next reset. */
  public void stop() {
    setState(STATE_STOPPED);
  }

  /**
   * Each state sets the poll interval: 5 ms while initializing or waiting to advance, 10 s once
   * advancing or absent, and 0.5 s when stopped, where polls still run but never change state.
   */
  public void setState(int state) {
    this.state = state;
    switch (state) {
      case STATE_INITIALIZING:
        // Zeroing the last sample time makes the next update poll at once. baseSystemTimeUs comes
        // from System.nanoTime, so callers must pass systemTimeUs from the same clock.
        lastPlayheadSampleTimeUs = 0;
        initialFramePosition = -1;
        baseSystemTimeUs = System.nanoTime() / 1000L;
        sampleIntervalUs = 5000;
        break;
      case STATE_TIMESTAMP:
        sampleIntervalUs = 5000;
        break;
      case STATE_TIMESTAMP_ADVANCING:
      case STATE_NO_TIMESTAMP:
        sampleIntervalUs = 10_000_000;
        break;
      case STATE_STOPPED:
        sampleIntervalUs = 500_000;
        break;
      default:
        throw new IllegalStateException();
    }
  }

  /** Reads the audio timestamp and extends its 32-bit frame position to 64 bits. */
  @TargetApi(19)
  public static final class AudioTimestampPoller {

    public final AudioTrack audioTrack;

    public long lastRawPosition;
    /** The number of times the raw frame position has wrapped around. */
    public long wrapCount;
    public long fullFramePosition;

    public final AudioTimestamp timestamp;

    public AudioTimestampPoller(AudioTrack audioTrack) {
      this.audioTrack = audioTrack;
      timestamp = new AudioTimestamp();
    }

    public long getFullFramePosition() {
      return fullFramePosition;
    }

    public long getTimestampUs() {
      return timestamp.nanoTime / 1000;
    }

    /**
     * Queries the timestamp from the audio track.
     *
     * @return True if a timestamp was available, false otherwise.
     */
    public boolean pollTimestamp() {
      // The AudioTimestamp object is reused, so after a failed poll it keeps the last successful
      // values.
      boolean updated = audioTrack.getTimestamp(timestamp);
      if (updated) {
        long rawPosition = timestamp.framePosition;
        // A drop in the raw position counts as a wrap. For example, a last position of 4294967290
        // followed by 10 gives 10 + 2^32 = 4294967306. wrapCount is not touched by the tracker's
        // reset.
        if (lastRawPosition > rawPosition) {
          // The value must have wrapped around.
          wrapCount++;
        }
        lastRawPosition = rawPosition;
        fullFramePosition = rawPosition + (wrapCount << 32);
      }
      return updated;
    }

  }

}
