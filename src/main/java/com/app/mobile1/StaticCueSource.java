package com.app.mobile1;

import java.util.List;

/**
 * A {@link CueSource} holding a single fixed list of cues.
 */
public final class StaticCueSource implements CueSource {

    public final List<Cue> cues;

    public StaticCueSource(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getPeriodCount() {
        // A single period starting at 0 with no next cue index (-1). The same list is returned for
        // every time.
        return 1;
    }

    @Override
    public long getTrackStartTime(int trackIndex) {
        return 0;
    }

    @Override
    public int getNextCueIndex(long timeUs) {
        return -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }

}
