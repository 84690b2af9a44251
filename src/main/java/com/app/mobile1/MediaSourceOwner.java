package com.app.mobile1;

import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

/**
 * Reads the payload of one elementary stream of a transport stream, packet by packet. A Factory
 * makes one for each stream type, EsInfo describes the stream as the program map table gives it,
 * and a Range hands out the ids of the tracks that the readers create.
 */
public interface MediaSourceOwner {

    void dispatch(PtsTimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, Range idGenerator);

    void seek();

    void consume(ParsableByteArray data, int flags);

    interface Factory {

        SparseArray<MediaSourceOwner> createInitialMappings();

        MediaSourceOwner createPayloadReader(int streamType, EsInfo esInfo);
    }

    final class EsInfo {
        public final String language;
        public final List<TsPayloadReader.DvbSubtitleInfo> subtitleInfos;
        public final byte[] descriptorBytes;

        public EsInfo(String language, List<TsPayloadReader.DvbSubtitleInfo> subtitleInfos, byte[] descriptorBytes) {
            this.language = language;
            this.subtitleInfos = subtitleInfos;
            this.descriptorBytes = descriptorBytes;
        }
    }

    /**
     * Track ids first, first + increment, first + 2 * increment and so on; the format id is the
     * track id as text. Each generateNewId moves on to the next id.
     */
    final class Range {
        public final int firstTrackId;
        public final int trackIdIncrement;
        public int trackId = Integer.MIN_VALUE;
        public String formatId;

        public Range(int firstTrackId, int trackIdIncrement) {
            this.firstTrackId = firstTrackId;
            this.trackIdIncrement = trackIdIncrement;
        }

        public void generateNewId() {
            trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
            formatId = String.valueOf(trackId);
        }

        public int getTrackId() {
            return trackId;
        }

        public String getFormatId() {
            return formatId;
        }
    }
}
