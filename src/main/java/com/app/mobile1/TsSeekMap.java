/*
 * Seeks in an MPEG transport stream by binary search over byte positions, using the PCR values
 * that TsUtil.readPcr finds for one packet id as timestamps. The constructor gives the base seeker
 * a time range from 0 to duration + 1, a byte range from 0 to inputLength, 188 bytes per packet
 * and a minimum search range of 940 bytes, which is five packets. On each probe,
 * searchForTimestamp peeks a window at the current position and searchPacket walks it packet by
 * packet to place the target relative to that window. onSeekFinished then drops the window buffer.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.util.Util;
import java.io.IOException;

public final class TsSeekMap extends BinarySearchSeeker {
    public TsSeekMap(PtsTimestampAdjuster timestampAdjuster, long duration, long inputLength, int programNumber) {
        super(new BinarySearchSeeker.DefaultSeekTimestampConverter(), new PacketSeeker(programNumber, timestampAdjuster), duration, 0, 1 + duration, 0, inputLength, 188L, 940);
    }

    public static final class PacketSeeker implements BinarySearchSeeker.TimestampSeeker {
        public final int pid;
        public final PtsTimestampAdjuster source;
        public final ParsableByteArray packetBuffer = new ParsableByteArray();

        public PacketSeeker(int pid, PtsTimestampAdjuster timestampAdjuster) {
            this.pid = pid;
            this.source = timestampAdjuster;
        }

        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException {
            long inputPosition = input.getPosition();
            long remainingBytes = input.getLength() - inputPosition;
            // Peek at most 600 TS packets of 188 bytes
            int bytesToSearch = (int) Math.min(112800L, remainingBytes);
            // reset sizes the buffer to the window before peekFully fills it from offset 0;
            // peeking leaves the input position where it was.
            this.packetBuffer.reset(bytesToSearch);
            input.peekFully(this.packetBuffer.getData(), 0, bytesToSearch);
            return searchPacket(this.packetBuffer, targetTimestamp, inputPosition);
        }

        @Override
        public void onSeekFinished() {
            // Swapping in an empty array drops the reference to the large window buffer between
            // seeks.
            this.packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
        }

        public final BinarySearchSeeker.TimestampSearchResult searchPacket(ParsableByteArray packetBuffer, long targetTimestamp, long inputPosition) {
            int limit = packetBuffer.limit();
            long nextStartPosition = -1;
            long lastPcrPosition = -1;
            // -9223372036854775807L acts as the no-value marker: lastPcrTimeUs holds it until a
            // PCR is seen, and readPcr results equal to it are skipped.
            long lastPcrTimeUs = -9223372036854775807L;
            while (packetBuffer.bytesLeft() >= 188) {
                int syncBytePosition = TsUtil.findSyncByte(packetBuffer.getData(), packetBuffer.getPosition(), limit);
                int endOfPacketPosition = syncBytePosition + 188;
                // If the sync byte is too near the end for a full 188-byte packet, the scan stops.
                if (endOfPacketPosition > limit) {
                    break;
                }
                long pcrValue = TsUtil.readPcr(packetBuffer, syncBytePosition, this.pid);
                if (pcrValue != -9223372036854775807L) {
                    long pcrTimeUs = this.source.unwrapTimestamp(pcrValue);
                    if (pcrTimeUs > targetTimestamp) {
                        if (lastPcrTimeUs == -9223372036854775807L) {
                            // If the first PCR is already past the target, the target lies before
                            // this window, so the seeker is told it overestimated.
                            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(pcrTimeUs, inputPosition);
                        }
                        // Otherwise the target falls between the previous PCR and this one, so the
                        // previous PCR's packet is the result.
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + lastPcrPosition);
                    } else if (100000 + pcrTimeUs > targetTimestamp) {
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + ((long) syncBytePosition));
                    } else {
                        lastPcrPosition = (long) syncBytePosition;
                        lastPcrTimeUs = pcrTimeUs;
                    }
                }
                packetBuffer.setPosition(endOfPacketPosition);
                nextStartPosition = (long) endOfPacketPosition;
            }
            if (lastPcrTimeUs != -9223372036854775807L) {
                // Every PCR found was at least 100000 below the target, so the target lies later
                // and the next probe starts past the last packet scanned.
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastPcrTimeUs, inputPosition + nextStartPosition);
            }
            return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }
    }
}
