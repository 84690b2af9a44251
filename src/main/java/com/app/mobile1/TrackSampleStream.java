/*
 * Feeds one chunk's samples to a decoder: the format first, then each sample encoded by
 * EventMessageEncoder and flagged as a key frame at its time from sampleTimesUs. readIndex points
 * at the next sample; seekToUs and skipData move it, and updateChunk swaps chunks while keeping
 * the position. isLastChunk decides whether running out of samples ends the stream or waits for
 * another chunk.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.emsg.EventMessageEncoder;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class TrackSampleStream implements SampleStream {

    public boolean formatSent;
    public int readIndex;
    public SampleChunk chunk;
    public long[] sampleTimesUs;
    public boolean isLastChunk;
    public long pendingSeekUs;

    public final Format format;
    public final EventMessageEncoder byteReader;

    public TrackSampleStream(SampleChunk chunk, Format format, boolean startFromPreciseDecodingTime) {
        this.format = format;
        this.chunk = chunk;
        this.byteReader = new EventMessageEncoder();
        this.pendingSeekUs = C.TIME_UNSET;
        sampleTimesUs = chunk.timesUs;
        updateChunk(chunk, startFromPreciseDecodingTime);
    }

    public String getChunkUrl() {
        return chunk.getUrl();
    }

    public void seekToUs(long positionUs) {
        this.readIndex = Util.binarySearchCeil(sampleTimesUs, positionUs, true, false);
        // The ceil search gives the first sample at or after positionUs. If no such sample exists
        // and isLastChunk is set, the target waits in pendingSeekUs for updateChunk.
        boolean seekInsideChunk = isLastChunk && this.readIndex == sampleTimesUs.length;
        this.pendingSeekUs = seekInsideChunk ? positionUs : C.TIME_UNSET;
    }

    public void updateChunk(SampleChunk chunk, boolean startFromPreciseDecodingTime) {
        // Time of the last sample handed out; when none has been read, this equals C.TIME_UNSET,
        // so the else-if below is skipped.
        long nowTimeUs = this.readIndex == 0 ? -9223372036854775807L : sampleTimesUs[this.readIndex - 1];
        this.isLastChunk = startFromPreciseDecodingTime;
        this.chunk = chunk;
        this.sampleTimesUs = chunk.timesUs;
        if (this.pendingSeekUs != C.TIME_UNSET) {
            seekToUs(this.pendingSeekUs);
        } else if (nowTimeUs != C.TIME_UNSET) {
            // The exclusive search resumes after that time: a last read time of 100 with new times
            // [100, 200] gives readIndex 1.
            this.readIndex = Util.binarySearchCeil(this.sampleTimesUs, nowTimeUs, false, false);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() throws IOException {
        // Do nothing
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired) {
        if (!formatRequired && formatSent) {
            // Out of samples: without isLastChunk the stream ends; with it, nothing is read until
            // updateChunk supplies more.
            if (readIndex == sampleTimesUs.length) {
                if (!isLastChunk) {
                    buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
                    return C.RESULT_BUFFER_READ;
                }
                return C.RESULT_NOTHING_READ;
            }
            // The index advances before encoding, so a sample that encodes to null is skipped, not
            // retried.
            int sampleIndex = readIndex++;
            byte[] sample = byteReader.encode(chunk.samples[sampleIndex]);
            if (sample == null) {
                return C.RESULT_NOTHING_READ;
            }
            buffer.ensureSpaceForWrite(sample.length);
            buffer.setFlags(C.BUFFER_FLAG_KEY_FRAME);
            buffer.data.put(sample);
            buffer.timeUs = sampleTimesUs[sampleIndex];
            return C.RESULT_BUFFER_READ;
        }
        formatHolder.format = format;
        formatSent = true;
        return C.RESULT_FORMAT_READ;
    }

    @Override
    public int skipData(long positionUs) {
        // Math.max keeps skipping forward only; the return value is the number of samples passed.
        int newReadIndex = Math.max(readIndex, Util.binarySearchCeil(sampleTimesUs, positionUs, true, false));
        int skipped = newReadIndex - readIndex;
        readIndex = newReadIndex;
        return skipped;
    }

}
