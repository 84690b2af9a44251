package com.app.mobile1;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.IOException;

/**
 * Seeks in a program stream by binary search on the system clock references (SCR) of its pack
 * headers. The search is ExoPlayer's BinarySearchSeeker; this class gives it the SCR search and
 * hands its seek map and seek positions on in this project's types.
 */
public final class PsSearchSeeker {

    public final ScrSearch seeker;

    public PsSearchSeeker(PtsTimestampAdjuster timestampAdjuster, long durationUs, long inputLength) {
        seeker = new ScrSearch(timestampAdjuster, durationUs, inputLength);
    }

    public SeekMap getSeekMap() {
        com.google.android.exoplayer2.extractor.SeekMap seekMap = seeker.getSeekMap();
        return new SeekMap() {
            @Override
            public boolean isSeekable() {
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }

            @Override
            public SeekPoints getSeekPoints(long timeUs) {
                com.google.android.exoplayer2.extractor.SeekMap.SeekPoints points = seekMap.getSeekPoints(timeUs);
                return new SeekPoints(new TimePosition(points.first.timeUs, points.first.position),
                        new TimePosition(points.second.timeUs, points.second.position));
            }
        };
    }

    public void setSeekTarget(long timeUs) {
        seeker.setSeekTargetUs(timeUs);
    }

    public boolean isSeeking() {
        return seeker.isSeeking();
    }

    /**
     * Goes on with the pending seek. On RESULT_SEEK (1) the holder's timestamp is the byte
     * position to read from next.
     */
    public int handlePendingSeek(ExtractorInput input, TimestampHolder seekPosition,
                                 @Nullable Object outputFrameHolder) throws IOException {
        PositionHolder positionHolder = new PositionHolder();
        int result = seeker.handlePendingSeek(input, positionHolder);
        if (result == 1) {
            seekPosition.timestamp = positionHolder.position;
        }
        return result;
    }

    public static final class ScrSearch extends BinarySearchSeeker {

        public ScrSearch(PtsTimestampAdjuster timestampAdjuster, long durationUs, long inputLength) {
            // Pack headers are 14 bytes; searching stops once the range is under 1000 bytes.
            super(new DefaultSeekTimestampConverter(), new ScrSeeker(timestampAdjuster), durationUs,
                    0, durationUs + 1, 0, inputLength, 14, 1000);
        }

        public static final class ScrSeeker implements BinarySearchSeeker.TimestampSeeker {
            public final PtsTimestampAdjuster source;
            public final ByteReader packetBuffer = new ByteReader();

            public ScrSeeker(PtsTimestampAdjuster timestampAdjuster) {
                this.source = timestampAdjuster;
            }

            @Override
            public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException {
                long inputPosition = input.getPosition();
                // Peeks at most 20000 bytes from the current position.
                int bytesToSearch = (int) Math.min(20000L, input.getLength() - inputPosition);
                packetBuffer.reserve(bytesToSearch);
                input.peekFully(packetBuffer.data, 0, bytesToSearch);
                return searchPack(packetBuffer, targetTimestamp, inputPosition);
            }

            @Override
            public void onSeekFinished() {
                packetBuffer.reset(new byte[0]);
            }

            /**
             * Scans the pack headers for SCRs. An SCR past the target returns the previous pack, or an
             * overestimate if none has been seen; an SCR less than 0.1 s before the target is close
             * enough. Without a match, the last SCR seen gives an underestimate.
             */
            public final BinarySearchSeeker.TimestampSearchResult searchPack(ByteReader packetBuffer, long targetTimestamp, long inputPosition) {
                byte[] data = packetBuffer.data;
                int limit = packetBuffer.limit();
                long lastScrPosition = -1;
                long lastScrTimeUs = C.TIME_UNSET;
                for (int offset = 0; offset < limit - 3; offset++) {
                    int startCode = ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                            | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
                    if (startCode != 0x1BA) {
                        continue;
                    }
                    packetBuffer.setPosition(offset + 4);
                    long scr = PsScrReader.readScrValue(packetBuffer);
                    if (scr == C.TIME_UNSET) {
                        continue;
                    }
                    long scrTimeUs = source.unwrapTimestamp(scr);
                    if (scrTimeUs > targetTimestamp) {
                        if (lastScrTimeUs == C.TIME_UNSET) {
                            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(scrTimeUs, inputPosition);
                        }
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + lastScrPosition);
                    } else if (100000 + scrTimeUs > targetTimestamp) {
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + offset);
                    }
                    lastScrPosition = offset;
                    lastScrTimeUs = scrTimeUs;
                }
                if (lastScrTimeUs != C.TIME_UNSET) {
                    return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastScrTimeUs, inputPosition + lastScrPosition);
                }
                return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
            }
        }
    }
}
