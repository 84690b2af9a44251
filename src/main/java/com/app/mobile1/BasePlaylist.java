package com.app.mobile1;

import com.google.android.exoplayer2.offline.FilterableManifest;

import java.util.List;

/**
 * What media and multivariant HLS playlists share: the URI that relative URLs resolve against,
 * the tags as read, and whether every segment can be decoded on its own.
 */
public abstract class BasePlaylist implements FilterableManifest<BasePlaylist> {

    public final String baseUri;
    public final List<String> tags;
    public final boolean hasIndependentSegments;

    protected BasePlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        this.tags = tags;
        this.hasIndependentSegments = hasIndependentSegments;
    }
}
