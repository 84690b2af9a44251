package com.app.mobile1;

/**
 * A cue with the span of time, in microseconds, during which it shows.
 */
public class TimedCue extends Cue {
    public final long startTimeUs;
    public final long endTimeUs;

    public TimedCue(CharSequence text) {
        this(0, 0, text);
    }

    public TimedCue(long startTimeUs, long endTimeUs, CharSequence text) {
        super(text);
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /**
     * Whether the cue keeps the default placement, so that it can be merged with other such cues.
     */
    public boolean isNormalCue() {
        return line == DIMEN_UNSET && position == DIMEN_UNSET;
    }
}
