/*
 * Implements an ExoPlayer Subtitle with one event at time 0: there are no cues before it, and the
 * whole cue list applies from it on.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import com.google.android.exoplayer2.util.Assertions;
import java.util.List;

public final class StaticSubtitle implements Subtitle {

  public final List<Cue> cues;

  public StaticSubtitle(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // A negative time gives index 0, the event still ahead; otherwise it gives -1, since no later
    // event exists.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index == 0);
    return 0L;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }
}
