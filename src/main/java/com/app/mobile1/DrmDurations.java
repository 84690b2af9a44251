package com.app.mobile1;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

/* Utility class for drm duration related information */
public final class DrmDurations {
  /* Parses the long value from the eventInformation based on the key */
  public static long parseLongOrDefault(Map<String, String> eventInformation, String key) {
    // Long.MIN_VALUE + 1, returned when the value is missing or malformed
    long result = -9223372036854775807L;
    // A null map, a missing key or an unparsable value all yield the sentinel, so callers must
    // check for it before treating the value as a duration.
    if (eventInformation != null) {
      try {
        @Nullable String value = eventInformation.get(key);
        if (value != null) {
          // For example, "3600" gives 3600, while "12.5" throws and falls back to the sentinel.
          return Long.parseLong(value);
        }
      } catch (NumberFormatException e) {
        // Do Nothing
      }
    }
    return result;
  }

  /**
   * Null when there is no event map; otherwise the pair holds license remaining and playback
   * remaining, either of which may be the sentinel.
   */
  @Nullable
  public static Pair<Long, Long> getRemainingDurations(DrmSession drmSession) {
    Map<String, String> eventInformation = drmSession.queryKeyStatus();
    if (eventInformation == null) {
      return null;
    }
    long licenseDuration = parseLongOrDefault(eventInformation, "LicenseDurationRemaining");
    long playbackDuration = parseLongOrDefault(eventInformation, "PlaybackDurationRemaining");

    return new Pair<>(licenseDuration, playbackDuration);
  }
}
