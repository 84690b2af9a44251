package com.app.mobile1;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the samples that the extractors of an HLS stream's chunks write, one queue a track (by
 * track id), and reads them out to the sample streams, one track group a queue. The queues are
 * ExoPlayer's SampleQueue; the extractors reach them through this project's ExtractorOutput.
 */
public final class HlsSampleStreamWrapper implements ExtractorOutput {

    public final Allocator allocator;
    public final SparseArray<SampleQueue> queuesByTrackId = new SparseArray<>();
    public final List<SampleQueue> sampleQueues = new ArrayList<>();
    public final SparseBooleanArray boundQueues = new SparseBooleanArray();
    public int chunkUid;
    public long sampleOffsetUs;
    public boolean tracksEnded;
    public boolean loadingFinished;

    public HlsSampleStreamWrapper(Allocator allocator) {
        this.allocator = allocator;
    }

    /**
     * Starts the samples of a new chunk. With shouldSpliceIn, its first key frame may replace
     * queued samples that are not read yet.
     */
    public void init(int chunkUid, boolean shouldSpliceIn, boolean reusingExtractor) {
        this.chunkUid = chunkUid;
        for (SampleQueue sampleQueue : sampleQueues) {
            sampleQueue.sourceId(chunkUid);
            if (shouldSpliceIn) {
                sampleQueue.splice();
            }
        }
    }

    public void setSampleOffsetUs(long sampleOffsetUs) {
        this.sampleOffsetUs = sampleOffsetUs;
        for (SampleQueue sampleQueue : sampleQueues) {
            sampleQueue.setSampleOffsetUs(sampleOffsetUs);
        }
    }

    @Override
    public TrackOutput track(int id, int type) {
        SampleQueue sampleQueue = queuesByTrackId.get(id);
        if (sampleQueue == null) {
            // Tracks that appear after the first chunk ended its tracks are dropped.
            if (tracksEnded) {
                return new DummyTrackOutput();
            }
            sampleQueue = SampleQueue.createWithoutDrm(allocator);
            sampleQueue.setSampleOffsetUs(sampleOffsetUs);
            sampleQueue.sourceId(chunkUid);
            queuesByTrackId.put(id, sampleQueue);
            sampleQueues.add(sampleQueue);
        }
        return new QueueOutput(sampleQueue);
    }

    @Override
    public void endTracks() {
        tracksEnded = true;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        // Segments are seeked by the playlist, not by their extractors.
    }

    /** One group a queue, once every queue knows its format; empty before that. */
    public TrackGroupArray getTrackGroups() {
        TrackGroup[] groups = new TrackGroup[sampleQueues.size()];
        for (int i = 0; i < groups.length; i++) {
            Format format = sampleQueues.get(i).getUpstreamFormat();
            if (format == null) {
                return TrackGroupArray.EMPTY;
            }
            groups[i] = new TrackGroup(format);
        }
        return new TrackGroupArray(groups);
    }

    public void maybeThrowError() throws IOException {
        for (SampleQueue sampleQueue : sampleQueues) {
            sampleQueue.maybeThrowError();
        }
    }

    /** Returns the queue that reads the track group, or -2 when there is none. */
    public int bindSampleQueue(int trackGroupIndex) {
        if (trackGroupIndex >= sampleQueues.size()) {
            return -2;
        }
        Assertions.checkState(!boundQueues.get(trackGroupIndex));
        boundQueues.put(trackGroupIndex, true);
        return trackGroupIndex;
    }

    public void unbindSampleQueue(int trackGroupIndex) {
        boundQueues.delete(trackGroupIndex);
    }

    public boolean isReady(int sampleQueueIndex) {
        return sampleQueues.get(sampleQueueIndex).isReady(loadingFinished);
    }

    public int skipData(int sampleQueueIndex, long positionUs) {
        SampleQueue sampleQueue = sampleQueues.get(sampleQueueIndex);
        int skipCount = sampleQueue.getSkipCount(positionUs, loadingFinished);
        sampleQueue.skip(skipCount);
        return skipCount;
    }

    public int readData(int sampleQueueIndex, FormatHolder formatHolder, DecoderInputBuffer buffer,
                        boolean requireFormat) {
        com.google.android.exoplayer2.FormatHolder holder = new com.google.android.exoplayer2.FormatHolder();
        int result = sampleQueues.get(sampleQueueIndex).read(holder, buffer,
                requireFormat ? com.google.android.exoplayer2.source.SampleStream.FLAG_REQUIRE_FORMAT : 0,
                loadingFinished);
        if (result == C.RESULT_FORMAT_READ) {
            formatHolder.format = holder.format;
        }
        return result;
    }

    /** This project's TrackOutput, writing to an ExoPlayer sample queue. */
    public static final class QueueOutput implements TrackOutput {

        public final SampleQueue sampleQueue;

        public QueueOutput(SampleQueue sampleQueue) {
            this.sampleQueue = sampleQueue;
        }

        @Override
        public void format(Format format) {
            sampleQueue.format(format);
        }

        @Override
        public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException {
            return sampleQueue.sampleData(input, length, allowEndOfInput);
        }

        @Override
        public void appendSampleData(ParsableByteArray data, int length) {
            sampleQueue.sampleData(data, length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, EncryptionInfo cryptoData) {
            sampleQueue.sampleMetadata(timeUs, flags, size, offset, cryptoData == null ? null
                    : new com.google.android.exoplayer2.extractor.TrackOutput.CryptoData(cryptoData.cryptoMode,
                    cryptoData.encryptionKey, cryptoData.encryptedBlocks, cryptoData.clearBlocks));
        }
    }
}
