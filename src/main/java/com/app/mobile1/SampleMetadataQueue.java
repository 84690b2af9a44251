package com.app.mobile1;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * The metadata of the samples a SampleQueue holds, in a ring of arrays: for each sample its byte
 * offset and size, time, flags, encryption data and format. Indices are absolute, counted from
 * the first sample ever queued; the read position is relative to the first index kept. Methods
 * that discard return the byte offset before which data is no longer needed, or -1 if nothing was
 * discarded.
 */
public final class SampleMetadataQueue {

    /** Where the sample that readData read lies, and its encryption data. */
    public static final class ReadInfo {
        public int size;
        public long offset;
        public TrackOutput.EncryptionInfo cryptoData;
    }

    private static final int SAMPLE_CAPACITY_INCREMENT = 1000;
    private static final int FLAG_KEY_FRAME = 1;
    private static final int FLAG_LAST_SAMPLE = 1 << 29;

    public int capacity = SAMPLE_CAPACITY_INCREMENT;
    public long[] offsets = new long[capacity];
    public int[] sizes = new int[capacity];
    public int[] flags = new int[capacity];
    public long[] timesUs = new long[capacity];
    public TrackOutput.EncryptionInfo[] cryptoDatas = new TrackOutput.EncryptionInfo[capacity];
    public Format[] formats = new Format[capacity];

    public int length;
    public int absoluteFirstIndex;
    public int relativeFirstIndex;
    public int readPosition;

    public long largestDiscardedTimestampUs = Long.MIN_VALUE;
    public long largestQueuedTimestampUs = Long.MIN_VALUE;
    public boolean isLastSampleQueued;
    public boolean upstreamKeyframeRequired = true;
    public boolean upstreamFormatRequired = true;
    @Nullable
    public Format upstreamFormat;

    public void reset(boolean resetUpstreamFormat) {
        length = 0;
        absoluteFirstIndex = 0;
        relativeFirstIndex = 0;
        readPosition = 0;
        upstreamKeyframeRequired = true;
        isLastSampleQueued = false;
        largestDiscardedTimestampUs = Long.MIN_VALUE;
        largestQueuedTimestampUs = Long.MIN_VALUE;
        if (resetUpstreamFormat) {
            upstreamFormat = null;
            upstreamFormatRequired = true;
        }
    }

    /** Sets the absolute index that the next queued sample gets while the queue is empty. */
    public void setStartIndex(int startIndex) {
        absoluteFirstIndex = startIndex;
    }

    public int getFirstIndex() {
        return absoluteFirstIndex;
    }

    public int getReadIndex() {
        return absoluteFirstIndex + readPosition;
    }

    public int getWriteIndex() {
        return absoluteFirstIndex + length;
    }

    /** The absolute index of the last sample queued. */
    public int getLastIndex() {
        return getWriteIndex() - 1;
    }

    public int getAvailableSampleCount() {
        return length - readPosition;
    }

    /** Whether a sample is queued at the given index relative to the first one kept. */
    public boolean hasNextSample(int relativeReadIndex) {
        return relativeReadIndex < length;
    }

    public boolean isLastSampleQueued() {
        return isLastSampleQueued;
    }

    @Nullable
    public Format getUpstreamFormat() {
        return upstreamFormatRequired ? null : upstreamFormat;
    }

    public boolean hasUpstreamFormat() {
        return upstreamFormat != null;
    }

    public long getFirstTimestampUs() {
        return length == 0 ? Long.MIN_VALUE : timesUs[relativeFirstIndex];
    }

    public long getLargestQueuedTimestampUs() {
        return largestQueuedTimestampUs;
    }

    public void rewind() {
        readPosition = 0;
    }

    /**
     * Reads the next format or sample: -5 with the format when it differs from downstreamFormat
     * or is required, -4 with the sample's flags, time and place in extrasHolder (or with the end
     * of stream flag once loading has finished), and -3 when there is nothing to read yet.
     */
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired,
                        boolean loadingFinished, @Nullable Format downstreamFormat, ReadInfo extrasHolder) {
        if (readPosition == length) {
            if (loadingFinished || isLastSampleQueued) {
                buffer.setFlags(4);
                return -4;
            } else if (upstreamFormat != null && (formatRequired || upstreamFormat != downstreamFormat)) {
                formatHolder.format = upstreamFormat;
                return -5;
            }
            return -3;
        }
        int relativeReadIndex = getRelativeIndex(readPosition);
        if (formatRequired || formats[relativeReadIndex] != downstreamFormat) {
            formatHolder.format = formats[relativeReadIndex];
            return -5;
        }
        buffer.setFlags(flags[relativeReadIndex]);
        buffer.timeUs = timesUs[relativeReadIndex];
        extrasHolder.size = sizes[relativeReadIndex];
        extrasHolder.offset = offsets[relativeReadIndex];
        extrasHolder.cryptoData = cryptoDatas[relativeReadIndex];
        readPosition++;
        return -4;
    }

    /**
     * Moves the read position to the last sample (the last key frame, if toKeyframe) at or before
     * timeUs, and returns how many samples it moved, or -1 if it could not.
     */
    public int advanceTo(long timeUs, boolean toKeyframe, boolean allowTimeBeyondBuffer) {
        int relativeReadIndex = getRelativeIndex(readPosition);
        if (readPosition == length || timeUs < timesUs[relativeReadIndex]
                || (timeUs > largestQueuedTimestampUs && !allowTimeBeyondBuffer)) {
            return -1;
        }
        int offset = findSampleBefore(relativeReadIndex, length - readPosition, timeUs, toKeyframe);
        if (offset == -1) {
            return -1;
        }
        readPosition += offset;
        return offset;
    }

    /**
     * Drops the samples from the given index, relative to the first one kept, onwards; returns the
     * byte offset where the kept samples end.
     */
    public long seekTo(int relativeSampleIndex) {
        int discardCount = length - relativeSampleIndex;
        Assertions.checkArgument(0 <= discardCount && discardCount <= (length - readPosition));
        length -= discardCount;
        largestQueuedTimestampUs = Math.max(largestDiscardedTimestampUs, getLargestTimestamp(length));
        isLastSampleQueued = discardCount == 0 && isLastSampleQueued;
        if (length == 0) {
            return 0;
        }
        int relativeLastWriteIndex = getRelativeIndex(length - 1);
        return offsets[relativeLastWriteIndex] + sizes[relativeLastWriteIndex];
    }

    public long discardToPosition(long timeUs, boolean toKeyframe, boolean stopAtReadPosition) {
        if (length == 0 || timeUs < timesUs[relativeFirstIndex]) {
            return -1;
        }
        int searchLength = stopAtReadPosition && readPosition != length ? readPosition + 1 : length;
        int discardCount = findSampleBefore(relativeFirstIndex, searchLength, timeUs, toKeyframe);
        if (discardCount == -1) {
            return -1;
        }
        return discardSamples(discardCount);
    }

    public long discardToRead() {
        if (readPosition == 0) {
            return -1;
        }
        return discardSamples(readPosition);
    }

    public long discardToEnd() {
        if (length == 0) {
            return -1;
        }
        return discardSamples(length);
    }

    /**
     * Whether queueing can go on with a key frame at timeUs: not if a sample already read is as
     * late. Unread samples at or after timeUs are dropped, so the new one follows in time.
     */
    public boolean canStartAt(long timeUs) {
        if (length == 0) {
            return timeUs > largestDiscardedTimestampUs;
        }
        long largestReadTimestampUs = Math.max(largestDiscardedTimestampUs, getLargestTimestamp(readPosition));
        if (largestReadTimestampUs >= timeUs) {
            return false;
        }
        int retainCount = length;
        int relativeSampleIndex = getRelativeIndex(length - 1);
        while (retainCount > readPosition && timesUs[relativeSampleIndex] >= timeUs) {
            retainCount--;
            relativeSampleIndex--;
            if (relativeSampleIndex == -1) {
                relativeSampleIndex = capacity - 1;
            }
        }
        seekTo(retainCount);
        return true;
    }

    /** Returns whether the format differs from the upstream one; null marks it as required. */
    public boolean updateFormat(@Nullable Format format) {
        if (format == null) {
            upstreamFormatRequired = true;
            return false;
        }
        upstreamFormatRequired = false;
        if (Util.areEqual(format, upstreamFormat)) {
            return false;
        }
        upstreamFormat = format;
        return true;
    }

    /** Queues a sample; until the first key frame, samples are dropped. */
    public void commitSample(long timeUs, int sampleFlags, long offset, int size,
                             @Nullable TrackOutput.EncryptionInfo cryptoData) {
        if (upstreamKeyframeRequired) {
            if ((sampleFlags & FLAG_KEY_FRAME) == 0) {
                return;
            }
            upstreamKeyframeRequired = false;
        }
        Assertions.checkState(!upstreamFormatRequired);
        isLastSampleQueued = (sampleFlags & FLAG_LAST_SAMPLE) != 0;
        largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs, timeUs);

        int relativeEndIndex = getRelativeIndex(length);
        timesUs[relativeEndIndex] = timeUs;
        offsets[relativeEndIndex] = offset;
        sizes[relativeEndIndex] = size;
        flags[relativeEndIndex] = sampleFlags;
        cryptoDatas[relativeEndIndex] = cryptoData;
        formats[relativeEndIndex] = upstreamFormat;

        length++;
        if (length == capacity) {
            // Grows the ring, copying its samples to the start in order.
            int newCapacity = capacity + SAMPLE_CAPACITY_INCREMENT;
            int beforeWrap = capacity - relativeFirstIndex;
            offsets = unwrap(offsets, new long[newCapacity], beforeWrap);
            timesUs = unwrap(timesUs, new long[newCapacity], beforeWrap);
            flags = unwrap(flags, new int[newCapacity], beforeWrap);
            sizes = unwrap(sizes, new int[newCapacity], beforeWrap);
            cryptoDatas = unwrap(cryptoDatas, new TrackOutput.EncryptionInfo[newCapacity], beforeWrap);
            formats = unwrap(formats, new Format[newCapacity], beforeWrap);
            relativeFirstIndex = 0;
            capacity = newCapacity;
        }
    }

    private <T> T unwrap(T from, T to, int beforeWrap) {
        System.arraycopy(from, relativeFirstIndex, to, 0, beforeWrap);
        System.arraycopy(from, 0, to, beforeWrap, relativeFirstIndex);
        return to;
    }

    /**
     * Counts from relativeStartIndex to the last sample (key frame, if keyframe) at or before
     * timeUs, among length samples; -1 if there is none.
     */
    private int findSampleBefore(int relativeStartIndex, int length, long timeUs, boolean keyframe) {
        int sampleCountToTarget = -1;
        int searchIndex = relativeStartIndex;
        for (int i = 0; i < length && timesUs[searchIndex] <= timeUs; i++) {
            if (!keyframe || (flags[searchIndex] & FLAG_KEY_FRAME) != 0) {
                sampleCountToTarget = i;
            }
            searchIndex++;
            if (searchIndex == capacity) {
                searchIndex = 0;
            }
        }
        return sampleCountToTarget;
    }

    private long discardSamples(int discardCount) {
        largestDiscardedTimestampUs = Math.max(largestDiscardedTimestampUs, getLargestTimestamp(discardCount));
        length -= discardCount;
        absoluteFirstIndex += discardCount;
        relativeFirstIndex += discardCount;
        if (relativeFirstIndex >= capacity) {
            relativeFirstIndex -= capacity;
        }
        readPosition -= discardCount;
        if (readPosition < 0) {
            readPosition = 0;
        }
        if (length == 0) {
            int relativeLastDiscardIndex = (relativeFirstIndex == 0 ? capacity : relativeFirstIndex) - 1;
            return offsets[relativeLastDiscardIndex] + sizes[relativeLastDiscardIndex];
        }
        return offsets[relativeFirstIndex];
    }

    /** The largest time among the first length samples, looking back only to the last key frame. */
    private long getLargestTimestamp(int length) {
        if (length == 0) {
            return Long.MIN_VALUE;
        }
        long largestTimestampUs = Long.MIN_VALUE;
        int relativeSampleIndex = getRelativeIndex(length - 1);
        for (int i = 0; i < length; i++) {
            largestTimestampUs = Math.max(largestTimestampUs, timesUs[relativeSampleIndex]);
            if ((flags[relativeSampleIndex] & FLAG_KEY_FRAME) != 0) {
                break;
            }
            relativeSampleIndex--;
            if (relativeSampleIndex == -1) {
                relativeSampleIndex = capacity - 1;
            }
        }
        return largestTimestampUs;
    }

    private int getRelativeIndex(int offset) {
        int relativeIndex = relativeFirstIndex + offset;
        return relativeIndex < capacity ? relativeIndex : relativeIndex - capacity;
    }
}
