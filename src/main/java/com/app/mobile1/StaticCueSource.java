/*
 * Serves one fixed cue list as a subtitle with a single event at time 0 and no later event, so the
 * same cues apply at every playback time.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

/**
 * A {@link Subtitle} holding a single fixed list of cues.
 */
public final class StaticCueSource implements Subtitle {

    public final List<Cue> cues;

    public StaticCueSource(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int trackIndex) {
        return 0;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }

}
