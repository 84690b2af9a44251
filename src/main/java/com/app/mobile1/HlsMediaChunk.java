/*
 * Loads one HLS media segment, and its initialization segment when the playlist gives one, feeding
 * the bytes to an Extractor whose output is an HlsSampleStreamWrapper. createMediaChunk resolves
 * segment URLs, wraps keyed segments in AesDataSource and computes period times and the
 * discontinuity number. It also decides whether the previous chunk's extractor, ID3 decoder and
 * scratch buffer carry over. load runs loadInitSegment and then loadMedia, both through
 * loadSegment, which opens the source via prepareExtractor (creating the extractor on first use)
 * and reads until the extractor stops or cancelLoad is called. setOutput must be called before
 * load, because load and prepareExtractor both call into output.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Ascii;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An HLS media chunk.
 */
public final class HlsMediaChunk extends MediaChunk {

    /**
     * Shared by all chunks; getAndIncrement in the constructor gives each chunk its own uid, even
     * when chunks are built on different threads.
     */
    public static final AtomicInteger uidCounter = new AtomicInteger();

    public final int uid;
    public final int discontinuitySequence;
    @Nullable
    public final DrmInitData drmInitData;

    /**
     * Receives the init segment's key flag in the constructor and is passed by loadInitSegment as
     * loadSegment's third argument.
     */
    public final boolean mediaEncrypted;
    /**
     * Receives the media segment's key flag in the constructor and is passed by loadMedia as
     * loadSegment's third argument.
     */
    public final boolean initEncrypted;
    @Nullable
    public final DataSource encryptedInitDataSource;
    @Nullable
    public final DataSpec initDataSpec;
    @Nullable
    public final Extractor previousExtractor;
    public final Id3Decoder id3Decoder;
    public final ParsableByteArray scratchBuffer;
    public final HlsExtractorFactory extractorFactory;
    /**
     * Set from the segment's gap tag by createMediaChunk; when true, load skips loadMedia.
     */
    public final boolean needsMediaLoad;
    public final PtsTimestampAdjuster timestampAdjuster;
    public final boolean usesTimestampAdjuster;
    @Nullable
    public final List<Format> muxedCaptionFormats;
    /**
     * True when the previous chunk came from another playlist or had not completed; passed on to
     * output.init.
     */
    public final boolean reloadExtractor;
    public final Uri playlistUrl;

    public HlsSampleStreamWrapper output;
    public Extractor extractor;

    /**
     * Byte offset reached within the current segment's data spec. loadSegment updates it in a
     * finally block, and loadInitSegment resets it to 0 before the media segment.
     */
    public int nextLoadPosition;
    /**
     * Starts true only when an init data spec exists. It is cleared once the init segment has
     * loaded or a carried-over extractor is installed.
     */
    public boolean pendingInitLoad;

    /**
     * Written by cancelLoad, possibly from another thread, and polled by load and by the read
     * loop.
     */
    public volatile boolean loadCanceled;
    public boolean loadCompleted;

    /**
     * Set from the factory's isReusable flag; createMediaChunk hands this chunk's extractor to the
     * next chunk only when it is true.
     */
    public boolean packedAudio;

    public HlsMediaChunk(
            HlsExtractorFactory extractorFactory,
            DataSource dataSource,
            DataSpec dataSpec,
            Format format,
            boolean mediaMayhemEncrypted,
            DataSource initDataSource,
            @Nullable DataSpec initDataSpec,
            boolean initDataMayhemEncrypted,
            Uri playlistUrl,
            @Nullable List<Format> muxedCaptionFormats,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex,
            int discontinuitySequenceNumber,
            boolean needsMediaLoad,
            boolean usesTimestampAdjuster,
            PtsTimestampAdjuster timestampAdjuster,
            @Nullable DrmInitData drmInitData,
            @Nullable Extractor previousExtractor,
            Id3Decoder id3Decoder,
            ParsableByteArray scratchBuffer,
            boolean reloadExtractor) {
        super(dataSource, dataSpec, format, trackSelectionReason,
                trackSelectionData, startTimeUs, endTimeUs, chunkIndex);
        this.initEncrypted = mediaMayhemEncrypted;
        this.discontinuitySequence = discontinuitySequenceNumber;
        this.encryptedInitDataSource = initDataSource;
        this.initDataSpec = initDataSpec;
        this.mediaEncrypted = initDataMayhemEncrypted;
        this.playlistUrl = playlistUrl;
        this.usesTimestampAdjuster = usesTimestampAdjuster;
        this.timestampAdjuster = timestampAdjuster;
        this.needsMediaLoad = needsMediaLoad;
        this.extractorFactory = extractorFactory;
        this.muxedCaptionFormats = muxedCaptionFormats;
        this.drmInitData = drmInitData;
        this.previousExtractor = previousExtractor;
        this.id3Decoder = id3Decoder;
        this.scratchBuffer = scratchBuffer;
        this.reloadExtractor = reloadExtractor;
        pendingInitLoad = initDataSpec != null;
        uid = uidCounter.getAndIncrement();
    }

    public static DataSource wrapWithDecryption(DataSource dataSource, byte[] encryptionKey, byte[] encryptionIv) {
        // A null key returns the source unchanged; otherwise reads go through AesDataSource with
        // the given key and IV.
        if (encryptionKey != null) {
            return new AesDataSource(dataSource, encryptionKey, encryptionIv);
        }
        return dataSource;
    }

    /**
     * Creates a new instance of {@link HlsMediaChunk}.
     */
    public static HlsMediaChunk createMediaChunk(
            HlsExtractorFactory extractorFactory,
            DataSource dataSource,
            Format format,
            long startOfPlaylistDurationUs,
            MediaPlaylist parentMediaPlaylist,
            int segmentIndexInPlaylist,
            Uri playlistUrl,
            @Nullable List<Format> muxedCaptionFormats,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            boolean usesNonMainTimestampAdjuster,
            RequestTimerCache timestampAdjusterProvider,
            @Nullable HlsMediaChunk previousChunk,
            @Nullable byte[] mediaSegmentKey,
            @Nullable byte[] initSegmentKey) {
        // Media segment.
        MediaPlaylist.Segment mediaSegment = parentMediaPlaylist.segments.get(segmentIndexInPlaylist);
        // The segment URL is resolved against the playlist's base URI, and the byte-range offset
        // and length come straight from the segment.
        DataSpec dataSpec = new DataSpec(UriUtil.resolveToUri(parentMediaPlaylist.baseUri, mediaSegment.url),
                mediaSegment.byteRangeOffset,
                mediaSegment.byteRangeLength, null);
        boolean mediaSegmentEncrypted = mediaSegmentKey != null;
        // An IV is parsed only when a key was supplied; the init segment below follows the same
        // rule.
        byte[] mediaSegmentIv = mediaSegmentEncrypted
                ? parseIv(mediaSegment.encryptionIv) : null;
        DataSource mediaDataSource =
                wrapWithDecryption(dataSource, mediaSegmentKey, mediaSegmentIv);
        // Init segment.
        MediaPlaylist.Segment initSegment = mediaSegment.initSegment;
        DataSpec initDataSpec = null;
        boolean initSegmentEncrypted = false;
        DataSource initDataSource = null;
        if (initSegment != null) {
            initSegmentEncrypted = initSegmentKey != null;
            byte[] initSegmentIv = initSegmentEncrypted
                    ? parseIv(initSegment.encryptionIv) : null;
            Uri initSegmentUri = UriUtil.resolveToUri(parentMediaPlaylist.baseUri, initSegment.url);
            initDataSpec = new DataSpec(initSegmentUri, initSegment.byteRangeOffset,
                    initSegment.byteRangeLength, null);
            initDataSource = wrapWithDecryption(dataSource, initSegmentKey, initSegmentIv);
        }

        // Example: a playlist starting at 10,000,000 us with a segment at relative 4,000,000 us
        // and duration 6,000,000 us gives start 14,000,000 and end 20,000,000. The discontinuity
        // number adds the playlist base to the segment's offset, for example 3 + 1 = 4.
        long segmentStartTimeInPeriodUs =
                startOfPlaylistDurationUs + mediaSegment.relativeStartTimeUs;
        long segmentEndTimeInPeriodUs =
                segmentStartTimeInPeriodUs + mediaSegment.durationUs;
        int discontinuitySequenceNumber =
                parentMediaPlaylist.discontinuitySequence + mediaSegment.relativeDiscontinuitySequence;

        boolean extractorNeedsInit = false;
        Extractor previousExtractor = null;
        Id3Decoder id3Decoder;
        ParsableByteArray scratchBuffer;
        if (previousChunk != null) {
            id3Decoder = previousChunk.id3Decoder;
            scratchBuffer = previousChunk.scratchBuffer;

            // A chunk follows on only if it comes from the same playlist and the previous load
            // completed; otherwise the new chunk is marked for extractor reload.
            boolean isFollowingChunk =
                    playlistUrl.equals(previousChunk.playlistUrl) && previousChunk.loadCompleted;
            extractorNeedsInit = !isFollowingChunk;
            // The previous extractor is carried over only when it was reusable, the discontinuity
            // number is unchanged and the chunk follows on. load then installs it and
            // prepareExtractor never calls the factory.
            previousExtractor =
                    previousChunk.packedAudio
                            && previousChunk.discontinuitySequence == discontinuitySequenceNumber
                            && !extractorNeedsInit
                            ? previousChunk.extractor
                            : null;
        } else {
            // The first chunk gets a fresh decoder and a 10-byte buffer, which holds one ID3
            // header; readId3Timestamp grows the buffer when the frames need more.
            id3Decoder = new Id3Decoder();
            scratchBuffer = new ParsableByteArray(10);
        }

        // The chunk index is mediaSequence plus the segment's index, and the timestamp adjuster is
        // fetched from timestampAdjusterProvider by discontinuity number.
        return new HlsMediaChunk(
                extractorFactory,
                mediaDataSource,
                dataSpec,
                format,
                mediaSegmentEncrypted,
                initDataSource,
                initDataSpec,
                initSegmentEncrypted,
                playlistUrl,
                muxedCaptionFormats,
                trackSelectionReason,
                trackSelectionData,
                segmentStartTimeInPeriodUs,
                segmentEndTimeInPeriodUs,
                parentMediaPlaylist.mediaSequence + segmentIndexInPlaylist,
                discontinuitySequenceNumber,
                mediaSegment.hasGapTag,
                usesNonMainTimestampAdjuster,
                timestampAdjusterProvider.getOrCreateTimer(discontinuitySequenceNumber),
                mediaSegment.drmInitData,
                previousExtractor,
                id3Decoder,
                scratchBuffer,
                extractorNeedsInit);
    }

    // Internal methods.

    public static byte[] parseIv(String hexadecimalIvString) {
        // A leading "0x" or "0X" is dropped before the string is parsed as base 16.
        if (Ascii.toLowerCase(hexadecimalIvString).startsWith("0x")) {
            hexadecimalIvString = hexadecimalIvString.substring(2);
        }
        // toByteArray returns the minimal signed form, which can be shorter than 16 bytes or carry
        // one extra leading sign byte; the copy right-aligns it into 16 bytes. Example: "0x1"
        // gives [1], which lands at index 15 after fifteen zeros. A 32-digit value with its top
        // bit set gives 17 bytes, so trimmedSize is 1 and bytes 1 to 16 fill the result.
        byte[] iv = new BigInteger(hexadecimalIvString, 16).toByteArray();
        byte[] result = new byte[16];
        int trimmedSize = iv.length > 16 ? iv.length - 16 : 0;
        System.arraycopy(
                iv, trimmedSize, result, result.length - iv.length + trimmedSize, iv.length - trimmedSize);
        return result;
    }

    // Load implementation.

    @Override
    public void load() throws IOException {
        // A carried-over extractor is installed only once, and init-segment loading is skipped.
        // output.init gets true as its third argument here and false in prepareExtractor.
        if (extractor == null && previousExtractor != null) {
            extractor = previousExtractor;
            packedAudio = true;
            pendingInitLoad = false;
            output.init(uid, reloadExtractor, true);
        }
        try {
            loadInitSegment();
            if (!loadCanceled) {
                if (!needsMediaLoad) {
                    loadMedia();
                }
                // Completion is recorded only if neither step saw a cancel; an exception leaves
                // loadCompleted false.
                loadCompleted = !loadCanceled;
            }
        } catch (InterruptedException e) {
            // Rethrown as InterruptedIOException so load keeps its IOException-only signature.
            throw new InterruptedIOException();
        }
    }

    @Override
    public void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    /**
     * Loads the media chunk and passes the output to the wrapping {@link HlsSampleStreamWrapper}.
     */
    public final void loadMedia() throws IOException, InterruptedException {
        // Without usesTimestampAdjuster the load first calls waitForFirstTimestamp. With it,
        // startTimeUs becomes the first timestamp when getFirstTimestamp still returns
        // Long.MAX_VALUE.
        if (!usesTimestampAdjuster) {
            timestampAdjuster.waitForFirstTimestamp();
        } else if (timestampAdjuster.getFirstTimestamp() == Long.MAX_VALUE) {
            timestampAdjuster.setFirstTimestamp(startTimeUs);
        }
        loadSegment(dataSource, dataSpec, initEncrypted);
    }

    /**
     * Loads the initialization data segment.
     */
    public final void loadInitSegment() throws IOException, InterruptedException {
        if (!pendingInitLoad) {
            return;
        }
        // Resetting nextLoadPosition lets the media load start at offset 0. If loadSegment throws,
        // both fields keep their values and the next load resumes the init segment.
        loadSegment(encryptedInitDataSource, initDataSpec, mediaEncrypted);
        nextLoadPosition = 0;
        pendingInitLoad = false;
    }

    /**
     * Loads the {@code dataSpec} and delivers it to the output. The {@code dataSpec} is first
     * wrapped with any encryption wrappers specified in {@link #createMediaChunk(HlsExtractorFactory,
     * DataSource, Format, long, MediaPlaylist, int, Uri, List, int, Object, boolean,
     * RequestTimerCache, HlsMediaChunk, byte[], byte[])}.
     */
    public final void loadSegment(DataSource dataSource, DataSpec dataSpec, boolean isMediaSegment)
            throws IOException, InterruptedException {
        DataSpec loadDataSpec;
        boolean skipLoadedBytes;
        if (isMediaSegment) {
            // Open from the start and skip the bytes that were already loaded.
            loadDataSpec = dataSpec;
            // With the flag true, the source is reopened at the spec's start and already-read
            // bytes are skipped; with it false, only the remaining subrange is requested.
            skipLoadedBytes = nextLoadPosition != 0;
        } else {
            // Open directly at the next load position.
            loadDataSpec = dataSpec.subrange(nextLoadPosition);
            skipLoadedBytes = false;
        }

        try {
            ExtractorInput input = prepareExtractor(dataSource, loadDataSpec);
            if (skipLoadedBytes) {
                input.skipFully(nextLoadPosition);
            }
            // Keep reading while the extractor returns 0 (continue).
            int result = 0;
            try {
                while (result == 0 && !loadCanceled) {
                    result = extractor.read(input, null);
                }
            } finally {
                // The position is measured from the original spec's start, not from
                // loadDataSpec's, so both branches yield the total offset. Example: a spec at 1000
                // with nextLoadPosition 300 opens the subrange at 1300; reading 200 bytes leaves
                // the position at 1500 and nextLoadPosition at 500.
                nextLoadPosition = (int) (input.getPosition() - dataSpec.absoluteStreamPosition);
            }
        } finally {
            Util.closeQuietly(dataSource);
        }
    }

    /**
     * Sets the given output as the output for the underlying extractor.
     *
     */
    public void setOutput(HlsSampleStreamWrapper output) {
        this.output = output;
    }

    public final long readId3Timestamp(ExtractorInput input) throws IOException, InterruptedException {
        // Peeking leaves the read position untouched, so the extractor still reads these bytes
        // from the start.
        input.resetPeekPosition();
        try {
            input.peekFully(scratchBuffer.getData(), 0, 10);
        } catch (EOFException e) {
            // The input isn't long enough for there to be any ID3 data.
            return -9223372036854775807L;
        }
        scratchBuffer.reset(10);
        // The first three bytes must equal Id3Decoder.ID3_TAG; otherwise there is no ID3 header
        // and the sentinel is returned.
        if (scratchBuffer.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
            return -9223372036854775807L;
        }
        scratchBuffer.skipBytes(3); // Skip major_version, minor_version and flags
        int framesLength = scratchBuffer.readSynchSafeInt();
        // Example: a frames length of 100 needs 110 bytes. A smaller buffer is reset to 110 and
        // the 10 header bytes are copied back into the grown array.
        int requiredCapacity = framesLength + 10;
        if (requiredCapacity > scratchBuffer.capacity()) {
            byte[] data = scratchBuffer.getData();
            scratchBuffer.reset(requiredCapacity);
            System.arraycopy(data, 0, scratchBuffer.getData(), 0, 10);
        }
        input.peekFully(scratchBuffer.getData(), 10, framesLength);
        Metadata metadata = id3Decoder.decode(scratchBuffer.getData(), framesLength);
        if (metadata == null) {
            return -9223372036854775807L;
        }
        int metadataLength = metadata.length();
        for (int i = 0; i < metadataLength; i++) {
            Metadata.Entry frame = metadata.get(i);
            if (frame instanceof PrivFrame) {
                PrivFrame privFrame = (PrivFrame) frame;
                // Only the PRIV frame with this owner carries the timestamp. Its first 8 private
                // bytes are read as a big-endian long and kept to the low 33 bits, the width of an
                // MPEG-TS timestamp.
                if ("com.apple.streaming.transportStreamTimestamp".equals(privFrame.owner)) {
                    System.arraycopy(privFrame.privateData, 0, scratchBuffer.getData(), 0, 8);
                    scratchBuffer.reset(8);
                    // The top 31 bits should be zeros, but explicitly zero them to wrap incorrectly if
                    // the values is malformed.
                    return scratchBuffer.readLong() & 0x1FFFFFFFFL;
                }
            }
        }
        // No matching frame gives the same sentinel as missing or undecodable ID3 data, which
        // prepareExtractor checks for.
        return -9223372036854775807L;
    }

    public final DefaultExtractorInput prepareExtractor(DataSource dataSource, DataSpec dataSpec)
            throws IOException, InterruptedException {
        long bytesToRead = dataSource.open(dataSpec);
        DefaultExtractorInput extractorInput =
                new DefaultExtractorInput(dataSource, dataSpec.absoluteStreamPosition, bytesToRead);

        // The extractor is created once per chunk, on the first segment opened; later calls only
        // open the source.
        if (extractor == null) {
            long id3Timestamp = readId3Timestamp(extractorInput);
            // The peek position is reset so the factory sees the input from its first byte.
            extractorInput.resetPeekPosition();
            HlsExtractorFactory.Result extractorFactoryResult =
                    extractorFactory.createExtractor(
                            previousExtractor,
                            dataSpec.uri,
                            trackFormat,
                            muxedCaptionFormats,
                            drmInitData,
                            timestampAdjuster,
                            dataSource.getResponseHeaders(),
                            extractorInput);
            extractor = extractorFactoryResult.extractor;
            packedAudio = extractorFactoryResult.isReusable;
            // Packed audio gets a sample offset from the unwrapped ID3 timestamp, or startTimeUs
            // when none was found; any other extractor gets 0.
            output.setSampleOffsetUs(
                    extractorFactoryResult.isPackedAudioExtractor
                            ? (id3Timestamp != -9223372036854775807L ? timestampAdjuster.unwrapTimestamp(id3Timestamp) : startTimeUs)
                            : 0L);
            // The output is initialised with this chunk's uid before the extractor is attached to
            // it.
            output.init(uid, reloadExtractor, false);
            extractor.init(output);
        }

        return extractorInput;
    }

}
