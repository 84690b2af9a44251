package com.app.mobile1;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

/**
 * A stream of events loaded from one URL: the events, and the time of each in microseconds, in
 * the same order.
 */
public final class SampleChunk {

    public final String url;
    public final long[] timesUs;
    public final EventMessage[] samples;

    public SampleChunk(String url, long[] timesUs, EventMessage[] samples) {
        this.url = url;
        this.timesUs = timesUs;
        this.samples = samples;
    }

    public String getUrl() {
        return url;
    }
}
