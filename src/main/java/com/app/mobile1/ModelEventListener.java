/*
 * Callback for transfer events of an ExoPlayer DataSource that reads a DataSpec. It covers start,
 * pause, stop and progress. Each event is flagged by whether the data is media, and progress also
 * carries an integer amount.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public interface ModelEventListener {

    void onStarted(DataSource source, DataSpec dataSpec, boolean isMedia);

    void onPaused(DataSource source, DataSpec dataSpec, boolean isMedia);

    void onStopped(DataSource source, DataSpec dataSpec, boolean isMedia);

    void onProgress(DataSource source, DataSpec dataSpec, boolean isMedia, int transferData);

}
