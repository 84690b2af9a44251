package com.app.mobile1;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public interface Renderer extends kp4.b {
    /**
     * Does nothing unless an implementation overrides it.
     */
    default void setPlaybackSpeed(float currentPlaybackSpeed) throws v91 {}

    /**
     * Returns the capabilities of this renderer.
     */
    z85 getCapabilities();

    void setIndex(int index);

    void d();

    void stop() throws v91;

    void resetPosition(long positionUs) throws v91;

    void replaceStream(Format[] formats, yf5 stream, long startPositionUs) throws v91;

    void maybeThrowStreamError() throws IOException;

    yf5 getStream();

    long getReadingPositionUs();

    void reset();

    /**
     * Position arguments here and in render, resetPosition and replaceStream carry the Us suffix,
     * which marks microseconds.
     */
    void enable(IntValueHolder configuration, Format[] formats, yf5 stream, long lasPosUs, boolean positionResetiNeded, long startPositionUs) throws v91;

    void start() throws v91;

    boolean b();

    void i();

    void render(long positionUs, long rendererPositionUs) throws v91;

    MediaClock getMediaClock();

    boolean f();


    boolean g();

    boolean m();

    int getTrackType();

    int getState();

}
