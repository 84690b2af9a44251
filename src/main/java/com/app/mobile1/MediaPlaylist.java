package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.Collections;
import java.util.List;

/**
 * Represents a media playlist loaded from an HLS M3U8 document.
 */
public final class MediaPlaylist extends BasePlaylist {

    /**
     * Media segment reference.
     */
    public static final class Segment implements Comparable<Long> {

        /**
         * The url of the segment.
         */
        public final String url;

        /**
         * The media initialization section for this segment, as defined by #EXT-X-MAP. May be null.
         */
        @Nullable
        public final Segment initSegment;

        /**
         * The duration of the segment in microseconds, as defined by #EXTINF.
         */
        public final long durationUs;

        /**
         * The human readable title of the segment.
         */
        public final String title;

        /**
         * The number of segments since the start of the playlist to which the discontinuity sequence
         * number of this segment applies.
         */
        public final int relativeDiscontinuitySequence;

        /**
         * The start time of the segment in microseconds, relative to the start of the playlist.
         */
        public final long relativeStartTimeUs;

        /**
         * DRM initialization data for sample decryption, may be null.
         */
        @Nullable
        public final DrmInitData drmInitData;

        /**
         * The encryption key for the segment, or null if fully unencrypted.
         */
        @Nullable
        public final String encryptionKey;

        /**
         * The encryption IV for the segment, or null if there is none.
         */
        @Nullable
        public final String encryptionIv;

        /**
         * The start of the range into the segment, in bytes.
         */
        public final long byteRangeOffset;

        /**
         * The length of the range into the segment, in bytes.
         */
        public final long byteRangeLength;

        /**
         * Whether this media segment is marked as a gap.
         */
        public final boolean hasGapTag;

        /**
         * @param url                    See {@link #url}.
         * @param byteRangeOffset        See {@link #byteRangeOffset}.
         * @param byteRangeLength        See {@link #byteRangeLength}.
         * @param encryptionKey          See {@link #encryptionKey}.
         * @param encryptionIv           See {@link #encryptionIv}.
         */
        public Segment(
                String url,
                long byteRangeOffset,
                long byteRangeLength,
                @Nullable String encryptionKey,
                @Nullable String encryptionIv) {
            // Shorthand for a segment with no timing: duration 0, discontinuity sequence -1, start
            // time C.TIME_UNSET, an empty title and no gap tag.
            this(
                    url,
                    /* initSegment= */ null,
                    /* title= */ "",
                    /* durationUs= */ 0,
                    /* relativeDiscontinuitySequence= */ -1,
                    /* relativeStartTimeUs= */ C.TIME_UNSET,
                    /* drmInitData= */ null,
                    encryptionKey,
                    encryptionIv,
                    byteRangeOffset,
                    byteRangeLength,
                    /* hasGapTag= */ false);
        }

        /**
         * @param url                           See {@link #url}.
         * @param initSegment                   See {@link #initSegment}.
         * @param title                         See {@link #title}.
         * @param durationUs                    See {@link #durationUs}.
         * @param relativeDiscontinuitySequence See {@link #relativeDiscontinuitySequence}.
         * @param relativeStartTimeUs           See {@link #relativeStartTimeUs}.
         * @param drmInitData                   See {@link #drmInitData}.
         * @param encryptionKey                 See {@link #encryptionKey}.
         * @param encryptionIv                  See {@link #encryptionIv}.
         * @param byteRangeOffset               See {@link #byteRangeOffset}.
         * @param byteRangeLength               See {@link #byteRangeLength}.
         * @param hasGapTag                     See {@link #hasGapTag}.
         */
        public Segment(
                String url,
                @Nullable Segment initSegment,
                String title,
                long durationUs,
                int relativeDiscontinuitySequence,
                long relativeStartTimeUs,
                @Nullable DrmInitData drmInitData,
                @Nullable String encryptionKey,
                @Nullable String encryptionIv,
                long byteRangeOffset,
                long byteRangeLength,
                boolean hasGapTag) {
            // Values are stored as given, with no range or null checks here.
            this.url = url;
            this.initSegment = initSegment;
            this.title = title;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
            this.durationUs = durationUs;
            this.drmInitData = drmInitData;
            this.encryptionKey = encryptionKey;
            this.encryptionIv = encryptionIv;
            this.byteRangeOffset = byteRangeOffset;
            this.byteRangeLength = byteRangeLength;
            this.hasGapTag = hasGapTag;
        }

        /**
         * Comparing against a Long start time lets a start-ordered segment list be searched with
         * Collections.binarySearch. Explicit comparisons avoid the overflow that subtracting two
         * longs could cause.
         */
        @Override
        public int compareTo(@NonNull Long startTimeUs) {
            return relativeStartTimeUs > startTimeUs ? 1
                    : (relativeStartTimeUs < startTimeUs ? -1 : 0);
        }
    }

    /**
     * The type of the playlist.
     */
    public final int playlistType;
    /**
     * The start offset in microseconds.
     */
    public final long startOffsetUs;

    /**
     * The start time in microseconds.
     */
    public final long startTimeUs;
    /**
     * Contains the EXT-X-DISCONTINUITY-SEQUENCE tag value.
     */
    public final int discontinuitySequence;
    /**
     * The EXT-X-MEDIA-SEQUENCE value.
     */
    public final long mediaSequence;
    /**
     * The compatibility version specified by EXT-X-VERSION.
     */
    public final int version;
    /**
     * The target duration in microseconds, as defined by #EXT-X-TARGETDURATION.
     */
    public final long targetDurationUs;
    /**
     * Whether the playlist contains the #EXT-X-ENDLIST tag.
     */
    public final boolean hasEndTag;
    /**
     * Whether the playlist contains the #EXT-X-PROGRAM-DATE-TIME.
     */
    public final boolean hasProgramDateTime;
    /**
     * Duration of the playlist in microseconds.
     */
    public final long durationUs;

    /**
     * Whether the discontinuity sequence is set.
     */
    public final boolean hasDiscontinuitySequence;

    public final List<Segment> segments;

    @Nullable
    public final DrmInitData drmInitData;

    public MediaPlaylist(
            int playlistType,
            String baseUri,
            List<String> tags,
            long startOffsetUs,
            long startTimeUs,
            boolean hasDiscontinuitySequence,
            int discontinuitySequence,
            long mediaSequence,
            int version,
            long targetDurationUs,
            boolean hasIndependentSegments,
            boolean hasEndTag,
            boolean hasProgramDateTime,
            @Nullable DrmInitData drmInitData,
            List<Segment> segments) {
        super(baseUri, tags, hasIndependentSegments);
        this.playlistType = playlistType;
        this.startTimeUs = startTimeUs;
        this.hasDiscontinuitySequence = hasDiscontinuitySequence;
        this.discontinuitySequence = discontinuitySequence;
        this.mediaSequence = mediaSequence;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.hasEndTag = hasEndTag;
        this.hasProgramDateTime = hasProgramDateTime;
        this.drmInitData = drmInitData;
        // Wrapped as a read-only view, not copied, so later changes to the caller's list still
        // show through.
        this.segments = Collections.unmodifiableList(segments);
        // Duration runs to the end of the last segment, which assumes segments are ordered by
        // start time. For example, a last start of 20_000_000 plus a duration of 6_000_000 gives
        // 26_000_000. An empty list gives 0.
        if (!segments.isEmpty()) {
            Segment last = segments.get(segments.size() - 1);
            durationUs = last.relativeStartTimeUs + last.durationUs;
        } else {
            durationUs = 0;
        }
        // A negative start offset counts back from the end: with a duration of 26_000_000, an
        // offset of -10_000_000 resolves to 16_000_000. C.TIME_UNSET is kept as is. durationUs
        // must be assigned before this step.
        this.startOffsetUs =
                startOffsetUs == C.TIME_UNSET
                        ? C.TIME_UNSET
                        : startOffsetUs >= 0 ? startOffsetUs : durationUs + startOffsetUs;
    }

    @Override
    public MediaPlaylist copy(List<StreamKey> streamKeys) {
        return this;
    }

    /**
     * Keeps everything but the start time and discontinuity sequence, and marks the discontinuity
     * sequence as set.
     */
    public MediaPlaylist copyWithStartTime(long startTimeUs, int discontinuitySequence) {

        // The already resolved start offset is passed back in. A non-negative value passes through
        // the constructor unchanged, so it is not shifted twice.
        return new MediaPlaylist(
                playlistType,
                baseUri,
                tags,
                startOffsetUs,
                /* startTimeUs= */ startTimeUs,
                /* hasDiscontinuitySequence= */ true,
                discontinuitySequence,
                mediaSequence,
                version,
                targetDurationUs,
                hasIndependentSegments,
                hasEndTag,
                hasProgramDateTime,
                drmInitData,
                segments);
    }

    /**
     * Returns a new instance with #EXT-X-ENDLIST tag.
     */
    public MediaPlaylist copyWithEndTag() {
        // Returns this when the end tag is already present. Otherwise it returns a copy that
        // differs only in hasEndTag.
        return hasEndTag ? this : new MediaPlaylist(
                playlistType,
                baseUri,
                tags,
                startOffsetUs,
                startTimeUs,
                hasDiscontinuitySequence,
                discontinuitySequence,
                mediaSequence,
                version,
                targetDurationUs,
                hasIndependentSegments,
                /* hasEndTag= */ true,
                hasProgramDateTime,
                drmInitData,
                segments);
    }

    /**
     * Returns end time in us of the media.
     */
    public long getEndTimeUs() {
        // For example, a start of 100_000_000 plus a duration of 26_000_000 ends at 126_000_000.
        return startTimeUs + durationUs;
    }

    /**
     * Determines whether the {@code other} {@link MediaPlaylist} is newer than this one.
     *
     * @param other The potentially newer playlist.
     * @return Whether the {@code other} playlists is newer than this one.
     */
    public boolean isNewerThan(@Nullable MediaPlaylist other) {
        // The result is true when this playlist is the newer one. A null other counts as older,
        // and a higher media sequence wins outright.
        if (other == null || mediaSequence > other.mediaSequence) {
            return true;
        }
        if (mediaSequence < other.mediaSequence) {
            return false;
        }
        // The media sequence are equal.
        int segmentCount = segments.size();
        int otherSegmentCount = other.segments.size();
        // At an equal media sequence, more segments wins. At an equal count, this wins only if it
        // has the end tag and other lacks it. Identical playlists give false.
        return segmentCount > otherSegmentCount
                || (segmentCount == otherSegmentCount && hasEndTag && !other.hasEndTag);
    }
}
