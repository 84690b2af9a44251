/*
 * Presents a list of timed cues as an ExoPlayer Subtitle. Each cue's start and end times are
 * stored twice: interleaved in cue order for finding active cues, and sorted as the event
 * timeline. getCues merges overlapping cues of one kind into a single multi-line cue.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.text.Cue;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.util.List;

public final class TimedCueList implements Subtitle {

  public final List<TimedCue> cues;
  public final long[] sortedTimesUs;
  public final long[] startEndTimesUs;
  public final int cueCount;

  public TimedCueList(List<TimedCue> cues) {
    this.cues = cues;
    cueCount = cues.size();
    // Times are interleaved as start0, end0, start1, end1, so cue i sits at indices 2i and 2i+1.
    // There are twice as many events as cues.
    startEndTimesUs = new long[cueCount * 2];
    for (int i = 0; i < cueCount; i++) {
      TimedCue cue = cues.get(i);
      int index = i * 2;
      startEndTimesUs[index] = cue.startTimeUs;
      startEndTimesUs[index + 1] = cue.endTimeUs;
    }
    sortedTimesUs = Arrays.copyOf(startEndTimesUs, startEndTimesUs.length);
    Arrays.sort(sortedTimesUs);
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // This search finds the first event time strictly later than timeUs. With events 1, 3, 5 and
    // 7, a time of 3 gives index 2. Past the last event it returns -1.
    int index = Util.binarySearchCeil(sortedTimesUs, timeUs, false, false);
    return index < sortedTimesUs.length ? index : -1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    List<Cue> list = null;
    Cue firstNonTextCue = null;
    SpannableStringBuilder spannableStringBuilder = null;
    for (int i = 0; i < cueCount; i++) {
      // A cue is active from its start time up to, but not including, its end time.
      if ((startEndTimesUs[i * 2] <= timeUs) && (timeUs < startEndTimesUs[(i * 2) + 1])) {
        if (list == null) {
          list = new ArrayList<>();
        }
        TimedCue cue = cues.get(i);
        // Only cues for which isNormalCue is true are merged. The first is held aside, and any
        // others found later are joined to it, one per line. If A, B and C are active, they become
        // a single cue reading "A\nB\nC".
        if (cue.isNormalCue()) {
          if (firstNonTextCue == null) {
            firstNonTextCue = cue;
          } else {
            if (spannableStringBuilder == null) {
              spannableStringBuilder = new SpannableStringBuilder();
              spannableStringBuilder.append(firstNonTextCue.text).append("\n");
            } else {
              spannableStringBuilder.append("\n");
            }
            spannableStringBuilder.append(cue.text);
          }
        } else {
          // All other active cues are added as they are, in list order, ahead of the merged cue.
          list.add(cue);
        }
      }
    }
    if (spannableStringBuilder != null) {
      list.add(new TimedCue(spannableStringBuilder));
    } else if (firstNonTextCue != null) {
      list.add(firstNonTextCue);
    }
    // When no cue is active, an empty immutable list is returned rather than null.
    return list != null ? list : Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < sortedTimesUs.length);
    return sortedTimesUs[index];
  }

  @Override
  public int getEventTimeCount() {
    return sortedTimesUs.length;
  }

}
