package com.app.mobile1;

import android.media.MediaExtractor;

import java.io.IOException;

/**
 * A video that MediaUtils reads through a MediaExtractor.
 */
public class VideoInput {

    /** Points the extractor at the video, from a file, descriptor or uri. */
    public interface Source {
        void setDataSource(MediaExtractor extractor) throws IOException;
    }
}
