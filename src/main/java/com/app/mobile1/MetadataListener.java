package com.app.mobile1;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * @Description 功能：元数据监听
 */
public interface MetadataListener {
    /**
     * Called with an ExoPlayer Metadata object.
     */
    void onMetadata(Metadata metadata);
}
