package com.app.mobile1;

import java.io.IOException;

/**
 * Thrown when a sample stream can't be bound to the track group of the given MIME type.
 */
public final class TrackMappingException extends IOException {

    public TrackMappingException(String mimeType) {
        super("Unable to bind a sample queue to TrackGroup with mime type " + mimeType + ".");
    }
}
