/*
 * Contract for a playback renderer that also receives player messages as an ExoPlayer
 * PlayerMessage.Target. It covers enabling with formats, a sample stream and positions, starting,
 * rendering at a position, stopping, resetting, replacing the stream, and reporting the track
 * type, state and media clock.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.MediaClock;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public interface Renderer extends PlayerMessage.Target {
    /**
     * Does nothing by default, so implementations that ignore speed changes need not override it.
     */
    default void setPlaybackSpeed(float currentPlaybackSpeed) throws ExoPlaybackException {}

    /**
     * Returns the capabilities of this renderer.
     */
    RendererCapabilities getCapabilities();

    void setIndex(int index);

    void d();

    void stop() throws ExoPlaybackException;

    void resetPosition(long positionUs) throws ExoPlaybackException;

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs) throws ExoPlaybackException;

    void maybeThrowStreamError() throws IOException;

    SampleStream getStream();

    long getReadingPositionUs();

    void reset();

    /**
     * Takes the formats and sample stream to read, two positions, and a flag for whether the
     * position must be reset.
     */
    void enable(IntValueHolder configuration, Format[] formats, SampleStream stream, long lasPosUs, boolean positionResetiNeded, long startPositionUs) throws ExoPlaybackException;

    void start() throws ExoPlaybackException;

    boolean b();

    void i();

    void render(long positionUs, long rendererPositionUs) throws ExoPlaybackException;

    MediaClock getMediaClock();

    boolean f();


    boolean g();

    boolean m();

    int getTrackType();

    int getState();

}
