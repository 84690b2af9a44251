/*
 * Decides which HLS chunk to load next. getNextChunk lets the track selection pick a variant, maps
 * the load position to a segment in that variant's playlist snapshot, and fills a ChunkHolder with
 * one of four results: a key-fetch chunk, a media chunk, a playlist to reload, or an end-of-stream
 * flag. Key bytes fetched by a ByteDataChunk come back through onChunkLoadCompleted into a small
 * keyCache, which later media chunk creation reads. Playlist trouble is tracked in
 * expectedPlaylistUrl and seenExpectedPlaylistError, and maybeThrowError either rethrows
 * fatalError or asks the tracker to refresh that playlist.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.DataChunk;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HlsChunkSource {
    /**
     * Passed into every media chunk that getNextChunk creates; changed only through
     * setEndOfStreamAllowed.
     */
    public boolean isEndOfStreamAllowed;
    /**
     * Starts null. It is handed to each new ByteDataChunk and replaced by that chunk's data holder
     * once it completes, so later key loads reuse the buffer.
     */
    public byte scratchSpace[];
    /**
     * Set when the chosen segment falls before the playlist's first sequence number.
     * maybeThrowError keeps throwing it until clearFatalError is called.
     */
    public IOException fatalError;
    /**
     * Last playlist URL that getNextChunk asked to have loaded. It is reset to null as soon as a
     * segment is found.
     */
    public Uri expectedPlaylistUrl;
    /**
     * Becomes true when onPlaylistError reports the URL held in expectedPlaylistUrl. A later
     * request for a different URL turns it false through the &= below, and finding a segment
     * clears it.
     */
    public boolean seenExpectedPlaylistError;
    /**
     * Copied from the latest snapshot's hasIndependentSegments. While false and a previous chunk
     * exists, that chunk's duration is taken off the buffered time and its start time is used as
     * the search position.
     */
    public boolean isPlaylistEndList;
    public final DataSource mediaDataSource;
    public final DataSource encryptionDataSource;
    public final Format[] playlistFormats;
    public final PlaylistTracker playlistTracker;
    public final Uri[] playlistUrls;
    public final List<Format> muxedCaptionFormats; // muxed captions formats
    public final UriByteCache keyCache;
    public com.google.android.exoplayer2.trackselection.ExoTrackSelection trackSelection;
    /**
     * -9223372036854775807L is the unset value used throughout this class. getLiveEdgeDurationUs
     * passes it through unchanged.
     */
    public long liveEdgeTimeUs = -9223372036854775807L;
    public final TrackGroup trackGroup;
    /**
     * Not read here; it is only forwarded to every media chunk.
     */
    public final RequestTimerCache timestampAdjuster;
    public final HlsExtractorFactory dataSourceFactory;


    public HlsChunkSource(HlsExtractorFactory dataSourceFactory,
                          PlaylistTracker playlistTracker,
                          Uri[] playlistUrls,
                          Format[] variantFormats,
                          SourceFactoryProvider sourceFactoryProvider,
                          @Nullable TransferListener transferListener,
                          RequestTimerCache timestampAdjuster,
                          List<Format> muxedCaptionFormats) {
        this.dataSourceFactory = dataSourceFactory;
        this.playlistTracker = playlistTracker;
        this.playlistUrls = playlistUrls;
        this.playlistFormats = variantFormats;
        this.timestampAdjuster = timestampAdjuster;
        this.muxedCaptionFormats = muxedCaptionFormats;

        keyCache = new UriByteCache();

        // Only the media source gets the transfer listener, so key loads through
        // encryptionDataSource are not reported to it.
        mediaDataSource = sourceFactoryProvider.createMediaSource(1);
        if (transferListener != null) {
            mediaDataSource.addTransferListener(transferListener);
        }
        encryptionDataSource = sourceFactoryProvider.createMediaSource(3);
        trackGroup = new TrackGroup(variantFormats);
        // The initial selection covers every variant in order, so selection index i is group index
        // i. Group indexes are used to index playlistUrls and playlistFormats throughout, so those
        // arrays and variantFormats must line up entry by entry.
        int[] initialTrackSelection = new int[playlistUrls.length];
        for (int i = 0; i < playlistUrls.length; i++) {
            initialTrackSelection[i] = i;
        }
        trackSelection = new BlacklistTrackSelection(trackGroup, initialTrackSelection);
    }

    /**
     * Access order is off, so entries are evicted in insertion order. createKeyChunk removes and
     * re-puts a hit to make it newest, which gives least-recently-used behaviour.
     * removeEldestEntry caps the cache at 4 keys: adding a fifth drops the oldest.
     */
    public static final class UriByteCache extends LinkedHashMap<Uri, byte[]> {
        public UriByteCache() {
            super(8, 1.0f, false);
        }

        @Override
        public byte[] get(Object key) {
            // A null key returns null without a lookup, so a missing key URI can be passed
            // straight into get.
            return key == null ? null : super.get(key);
        }

        @Override
        public byte[] put(Uri key, byte[] value) {
            // checkNotNull rejects a null value with a NullPointerException before it is stored.
            return super.put(key, Assertions.checkNotNull(value));
        }

        @Override
        public boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
            return size() > 4;
        }
    }

    /**
     * Resolves the segment's key URI against the playlist base URI. It returns null when there is
     * no segment or no key, and both createKeyChunk and keyCache.get treat null as nothing to
     * fetch.
     */
    @Nullable
    public static Uri getKeyUri(MediaPlaylist playlist, @Nullable MediaPlaylist.Segment segment) {
        if (segment == null || segment.encryptionKey == null) {
            return null;
        }
        return UriUtil.resolveToUri(playlist.baseUri, segment.encryptionKey);
    }

    /**
     * Builds one iterator per selected track, starting at the segment that would load next on that
     * track. A track with no valid snapshot, or whose next index falls before the playlist's first
     * sequence number, gets MediaChunkIterator.EMPTY.
     */
    public MediaChunkIterator[] createMediaChunkIterators(@Nullable HlsMediaChunk previous, long positionUs) {
        // With no previous chunk the index is -1, so every track counts as switching and
        // getSegmentIndex searches by position instead of continuing.
        int oldTrackIndex = previous == null ? -1 : trackGroup.indexOf(previous.trackFormat);
        int length = trackSelection.length();
        MediaChunkIterator[] chunkIterators = new MediaChunkIterator[length];

        for (int i = 0; i < length; i++) {
            int trackIndex = trackSelection.getIndexInTrackGroup(i);
            Uri playlistUri = playlistUrls[trackIndex];
            if (!playlistTracker.isSnapshotValid(playlistUri)) {
                chunkIterators[i] = MediaChunkIterator.EMPTY;
            } else {
                MediaPlaylist mediaPlaylist = playlistTracker.getPlaylistSnapshot(playlistUri, false);
                // The playlist's start in the period is the snapshot startTimeUs minus the
                // tracker's getRefreshCount(); getNextChunk and updateLiveEdge use the same
                // offset.
                long startOfPlaylistInPeriodUs = mediaPlaylist.startTimeUs - playlistTracker.getRefreshCount();
                long chunkIndex = getSegmentIndex(previous,
                        trackIndex != oldTrackIndex, mediaPlaylist, startOfPlaylistInPeriodUs, positionUs);
                // Converts an absolute sequence number to a list index. For example, chunkIndex
                // 105 with mediaSequence 100 starts the iterator at segments.get(5).
                long chunkMediaSequence = chunkIndex - mediaPlaylist.mediaSequence;
                if (chunkMediaSequence < 0) {
                    chunkIterators[i] = MediaChunkIterator.EMPTY;
                } else {
                    chunkIterators[i] = new PlaylistSegmentChunk(mediaPlaylist, startOfPlaylistInPeriodUs,
                            (int) chunkMediaSequence);
                }
            }
        }
        return chunkIterators;
    }

    /**
     * Returns an absolute media sequence number, not a list index. When continuing on the same
     * variant, it simply takes previous.getNextChunkIndex(); otherwise it locates the position in
     * the playlist.
     */
    public final long getSegmentIndex(@Nullable HlsMediaChunk previous, boolean switchingVariant, MediaPlaylist mediaPlaylist, long startOfPlaylistInPeriodUs, long positionUs) {
        if (previous != null && !switchingVariant) {
            return previous.getNextChunkIndex();
        }
        long endOfPlaylistInPeriodUs = mediaPlaylist.durationUs + startOfPlaylistInPeriodUs;
        // When a previous chunk exists and isPlaylistEndList is false, the search starts from the
        // previous chunk's start time instead of positionUs.
        if (previous != null && !isPlaylistEndList) {
            positionUs = previous.startTimeUs;
        }
        // For a playlist without an end tag, a position at or past its end returns one past the
        // last segment. For example, mediaSequence 100 with 6 segments gives 106, which
        // getNextChunk treats as a reason to reload the playlist.
        if (!mediaPlaylist.hasEndTag && positionUs >= endOfPlaylistInPeriodUs) {
            return mediaPlaylist.mediaSequence + mediaPlaylist.segments.size();
        }
        long positionInPlaylistUs = positionUs - startOfPlaylistInPeriodUs;
        // Finds the last segment starting at or before the position. The last argument keeps the
        // result at 0 or above; when it is false, a position before the first segment gives -1,
        // which is mediaSequence - 1, and the caller then sees a negative offset.
        int segmentIndex = Util.binarySearchFloor(mediaPlaylist.segments, positionInPlaylistUs, true,
                !playlistTracker.isLive() || previous == null);
        return segmentIndex + mediaPlaylist.mediaSequence;
    }

    /**
     * Callers must clear out beforehand, because only the fields for the chosen outcome are
     * written. When fatalError is set, none of them are written.
     */
    public void getNextChunk(long playbackPositionUs, long loadPositionUs, List<HlsMediaChunk> queue, ChunkHolder out) {
        int oldVariantIndex;
        HlsMediaChunk previous;
        MediaPlaylist mediaPlaylist;
        long startOfPlaylistInPeriodUs;
        long chunkMediaSequence;
        Uri mediaUri;

        previous = queue.isEmpty() ? null : queue.get(queue.size() - 1);
        oldVariantIndex = previous == null ? -1 : trackGroup.indexOf(previous.trackFormat);
        long bufferedDurationUs = loadPositionUs - playbackPositionUs;
        long timeToLiveEdgeUs = getLiveEdgeDurationUs(playbackPositionUs);

        // The previous chunk's duration is removed from both estimates, with each clamped at zero.
        // For example, load 20 s, playback 12 s and a 6 s chunk give 2 s buffered. An unset live
        // edge stays unset.
        if (previous != null && !isPlaylistEndList) {
            long chunkDurationUs = previous.getDurationUs();
            bufferedDurationUs = Math.max(0, bufferedDurationUs - chunkDurationUs);
            if (timeToLiveEdgeUs != -9223372036854775807L) {
                timeToLiveEdgeUs = Math.max(0, timeToLiveEdgeUs - chunkDurationUs);
            }
        }

        // The iterators are built against the load position and let the track selection see
        // upcoming segments of every selected variant.
        MediaChunkIterator[] chunkIterators = createMediaChunkIterators(previous, loadPositionUs);
        trackSelection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, timeToLiveEdgeUs, queue, chunkIterators);
        int selectedIndex = trackSelection.getSelectedIndexInTrackGroup();
        // This is always true when there is no previous chunk, because oldVariantIndex is then -1.
        boolean switchingVariant = oldVariantIndex != selectedIndex;
        mediaUri = playlistUrls[selectedIndex];
        // With no usable snapshot, the only output is a playlist to load. The flag stays true only
        // if the same URL was requested last time as well.
        if (!playlistTracker.isSnapshotValid(mediaUri)) {
            out.playlistUri = mediaUri;
            seenExpectedPlaylistError &= mediaUri.equals(expectedPlaylistUrl);
            expectedPlaylistUrl = mediaUri;
            return;
        }

        mediaPlaylist = playlistTracker.getPlaylistSnapshot(mediaUri, true);
        // This must run before getSegmentIndex, which reads isPlaylistEndList.
        isPlaylistEndList = mediaPlaylist.hasIndependentSegments;
        updateLiveEdge(mediaPlaylist);
        startOfPlaylistInPeriodUs = mediaPlaylist.startTimeUs - playlistTracker.getRefreshCount();
        long chunkIndex = getSegmentIndex(previous, switchingVariant, mediaPlaylist, startOfPlaylistInPeriodUs, loadPositionUs);
        // If switching lands before the new playlist's window, the code falls back to the old
        // variant and continues from the previous chunk's next index, so this branch needs
        // oldVariantIndex to be valid.
        if (chunkIndex < mediaPlaylist.mediaSequence && previous != null && switchingVariant) {
            mediaUri = playlistUrls[oldVariantIndex];
            selectedIndex = oldVariantIndex;
            mediaPlaylist = playlistTracker.getPlaylistSnapshot(mediaUri, true);
            startOfPlaylistInPeriodUs = mediaPlaylist.startTimeUs - playlistTracker.getRefreshCount();
            chunkIndex = previous.getNextChunkIndex();
        }

        // A negative offset stores IoFailureException for maybeThrowError and leaves out
        // untouched.
        chunkMediaSequence = chunkIndex - mediaPlaylist.mediaSequence;
        if (chunkMediaSequence < 0) {
            fatalError = new IoFailureException();
            return;
        }
        // Past the last segment: an ended playlist signals end of stream, while a live one asks
        // for a playlist reload and records the URL it is waiting for.
        if (chunkMediaSequence >= mediaPlaylist.segments.size()) {
            if (mediaPlaylist.hasEndTag) {
                out.endOfStream = true;
            } else {
                out.playlistUri = mediaUri;
                seenExpectedPlaylistError &= mediaUri.equals(expectedPlaylistUrl);
                expectedPlaylistUrl = mediaUri;
            }
            return;
        }

        // A segment is available, so any pending playlist-error tracking is dropped.
        seenExpectedPlaylistError = false;
        expectedPlaylistUrl = null;
        MediaPlaylist.Segment mediaChunk = mediaPlaylist.segments.get((int) chunkMediaSequence);
        // The init segment key is handled first, then the media segment key. Each uncached key
        // returns a key chunk for this call, so the media chunk is built only on a later call,
        // once both keys are cached or absent.
        Uri initSegmentKeyUri = getKeyUri(mediaPlaylist, mediaChunk.initSegment);
        out.chunk = createKeyChunk(initSegmentKeyUri, selectedIndex);
        if (out.chunk != null) {
            return;
        }
        Uri mediaSegmentKeyUri = getKeyUri(mediaPlaylist, mediaChunk);
        out.chunk = createKeyChunk(mediaSegmentKeyUri, selectedIndex);
        if (out.chunk != null) {
            return;
        }
        // The cached key bytes are read here; a null key URI yields null bytes.
        out.chunk = HlsMediaChunk.createMediaChunk(dataSourceFactory, mediaDataSource, playlistFormats[selectedIndex], startOfPlaylistInPeriodUs,
                mediaPlaylist, (int) chunkMediaSequence, mediaUri, muxedCaptionFormats, trackSelection.getSelectionReason(),
                trackSelection.getSelectionData(), isEndOfStreamAllowed, timestampAdjuster, previous,
                keyCache.get(mediaSegmentKeyUri), keyCache.get(initSegmentKeyUri));
    }


    public TrackGroup getTrackGroup() {
        return trackGroup;
    }

    public com.google.android.exoplayer2.trackselection.ExoTrackSelection getTrackSelection() {
        return trackSelection;
    }

    /**
     * Returns what trackSelection.blacklist reports for the variant that produced the chunk, with
     * loadPositionUs as the second argument.
     */
    public boolean shouldCancelChunkLoad(Chunk chunk, long loadPositionUs) {
        return trackSelection.blacklist(trackSelection.indexOf(trackGroup.indexOf(chunk.trackFormat)), loadPositionUs);
    }

    /**
     * Iterates playlist segments from segmentIndex up to the last one. Here, current from
     * BoundedCounter is used as an index into playlist.segments.
     */
    public static final class PlaylistSegmentChunk extends BoundedCounter {
        public final MediaPlaylist playlist;
        public final long startTimeUs;

        public PlaylistSegmentChunk(MediaPlaylist playlist, long startTimeUs, int segmentIndex) {
            super(segmentIndex, playlist.segments.size() - 1);
            this.playlist = playlist;
            this.startTimeUs = startTimeUs;
        }

        @Override
        public DataSpec getDataSpec() {
            // Builds a request for the current segment's byte range, with its URL resolved against
            // the playlist base URI.
            MediaPlaylist.Segment segment = playlist.segments.get((int) current);
            Uri chunkUri = UriUtil.resolveToUri(playlist.baseUri, segment.url);
            return new DataSpec(chunkUri, segment.byteRangeOffset, segment.byteRangeLength, null);
        }

        @Override
        public long getChunkStartTimeUs() {
            // The absolute start is the playlist's start offset plus the segment's relative start.
            // End time adds the segment duration on top of that.
            return startTimeUs + playlist.segments.get((int) current).relativeStartTimeUs;
        }

        @Override
        public long getChunkEndTimeUs() {
            MediaPlaylist.Segment segment = playlist.segments.get((int) current);
            return startTimeUs + segment.relativeStartTimeUs + segment.durationUs;
        }
    }

    /**
     * Downloads the body of a key URI; result stays null until consume runs.
     */
    public static final class ByteDataChunk extends DataChunk {
        public byte[] result;

        public ByteDataChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat,
                             int trackSelectionReason, Object trackSelectionData, byte[] data) {
            super(dataSource, dataSpec, 3, trackFormat, trackSelectionReason, trackSelectionData, data);

        }

        @Override
        public void consume(byte[] data, int limit) {
            // Copies only the first limit bytes, so result does not share the scratch buffer that
            // later key loads reuse.
            result = Arrays.copyOf(data, limit);
        }

        public byte[] getResult() {
            return result;
        }
    }

    /**
     * Receives the output of getNextChunk. The constructor and clear reset all three fields.
     */
    public static final class ChunkHolder {
        public Uri playlistUri;
        public boolean endOfStream;
        public Chunk chunk;


        public ChunkHolder() {
            clear();
        }

        public void clear() {
            chunk = null;
            endOfStream = false;
            playlistUri = null;
        }

    }

    public void setEndOfStreamAllowed(boolean endOfStreamAllowed) {
        isEndOfStreamAllowed = endOfStreamAllowed;
    }


    /**
     * Returns null when there is no key or the key is already cached. On a hit, the key is removed
     * and re-put to make it the newest entry in keyCache. Otherwise it requests the whole
     * resource, starting at offset 0 with length -1 (no bound).
     */
    @Nullable
    public final Chunk createKeyChunk(@Nullable Uri keyUri, int variantIndex) {
        if (keyUri == null) {
            return null;
        }
        if (keyCache.containsKey(keyUri)) {
            byte[] encryptionKey = keyCache.remove(keyUri);
            keyCache.put(keyUri, encryptionKey);
            return null;
        }
        DataSpec dataSpec = new DataSpec(keyUri, 0, -1, null, 1);
        return new ByteDataChunk(encryptionDataSource, dataSpec, playlistFormats[variantIndex], trackSelection.getSelectionReason(), trackSelection.getSelectionData(), scratchSpace);

    }


    /**
     * fatalError takes priority. Otherwise, a playlist that was both requested and reported as
     * failing is refreshed.
     */
    public void maybeThrowError() throws IOException {
        if (fatalError != null) {
            throw fatalError;
        } else if (expectedPlaylistUrl != null && seenExpectedPlaylistError) {
            playlistTracker.refreshPlaylist(expectedPlaylistUrl);
        }
    }

    /**
     * Only key chunks matter here. Their buffer becomes the new scratchSpace, and their bytes are
     * cached under the key URI so the next getNextChunk call moves past the key.
     */
    public void onChunkLoadCompleted(Chunk chunk) {
        if (chunk instanceof ByteDataChunk) {
            ByteDataChunk dataChunk = (ByteDataChunk) chunk;
            scratchSpace = dataChunk.getDataHolder();
            keyCache.put(dataChunk.dataSpec.uri, dataChunk.getResult());
        }
    }


    /**
     * Returns true without blacklisting when the URL is not one of this source's playlists or is
     * not in the current selection. It also returns true when the duration is the unset value.
     * Otherwise it returns the result of blacklisting that variant for blacklistDurationMs.
     */
    public boolean onPlaylistError(Uri playlistUrl, long blacklistDurationMs) {
        int listIndex = 0;
        for (; listIndex < playlistUrls.length; listIndex++) {
            if (playlistUrls[listIndex].equals(playlistUrl)) {
                break;
            }
        }
        if (listIndex == playlistUrls.length) {
            return true;
        }
        int trackSelectionIndex = trackSelection.indexOf(listIndex);
        if (trackSelectionIndex == -1) {
            return true;
        }
        // Marks the error only if this is the playlist getNextChunk is waiting for.
        seenExpectedPlaylistError |= playlistUrl.equals(expectedPlaylistUrl);

        return blacklistDurationMs == -9223372036854775807L
                || trackSelection.blacklist(trackSelectionIndex, blacklistDurationMs);
    }


    /**
     * Keeps the current variant until it is blacklisted, then moves to the highest-indexed variant
     * that is not blacklisted. It throws IllegalStateException when every variant is blacklisted.
     * Reason 0 and null data are what key and media chunks receive.
     */
    public static final class BlacklistTrackSelection extends BaseTrackSelection {
        public int selectedIndex;

        public BlacklistTrackSelection(TrackGroup group, int[] tracks) {
            super(group, tracks);
            // Starts on the group's first format.
            selectedIndex = indexOf(group.getFormat(0));
        }

        @Override
        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public int getSelectionReason() {
            return 0;
        }

        @Override
        public Object getSelectionData() {
            return null;
        }

        @Override
        public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                      List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
            long nowMs = SystemClock.elapsedRealtime();
            if (!isBlacklisted(selectedIndex, nowMs)) {
                return;
            }
            for (int i = length - 1; i >= 0; i--) {
                if (!isBlacklisted(i, nowMs)) {
                    selectedIndex = i;
                    return;
                }
            }
            throw new IllegalStateException();
        }

    }

    public void clearFatalError() {
        fatalError = null;
    }

    /**
     * Time left to the live edge. For example, an edge at 60 s and playback at 45 s give 15 s.
     */
    public final long getLiveEdgeDurationUs(long playbackPositionUs) {
        return liveEdgeTimeUs != -9223372036854775807L
                ? (liveEdgeTimeUs - playbackPositionUs)
                : -9223372036854775807L;
    }

    public void setTrackSelection(com.google.android.exoplayer2.trackselection.ExoTrackSelection trackSelection) {
        this.trackSelection = trackSelection;
    }


    /**
     * An ended playlist has no live edge. Otherwise the edge is the playlist end time minus
     * getRefreshCount(), the same offset used for start times.
     */
    public final void updateLiveEdge(MediaPlaylist mediaPlaylist) {
        liveEdgeTimeUs = mediaPlaylist.hasEndTag ? (-9223372036854775807L)
                : (mediaPlaylist.getEndTimeUs() - playlistTracker.getRefreshCount());
    }


}
