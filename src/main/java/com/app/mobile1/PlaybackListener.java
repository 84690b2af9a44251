/*
 * Callback pair for playback progress and completion, each carrying a long pts.
 */
package com.app.mobile1;

public interface PlaybackListener {
    void onProgress(long pts);

    void onComplete(long pts);
}
