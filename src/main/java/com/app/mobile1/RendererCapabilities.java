/*
 * Contract for a renderer to report its track type and its support for a Format and for mixed MIME
 * type adaptation. Both support checks may throw ExoPlaybackException.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.ExoPlaybackException;

import com.google.android.exoplayer2.Format;

public interface RendererCapabilities
{
    int getTrackType();

    int supportsFormat(Format format)
            throws ExoPlaybackException;

    int supportsMixedMimeTypeAdaptation()
            throws ExoPlaybackException;
}
