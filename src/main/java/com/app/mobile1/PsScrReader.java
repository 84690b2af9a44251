/*
 * Estimates a stream's duration from the last and first pack timestamps found within at most 20000
 * bytes at each end of the input. The caller calls read repeatedly: the end scan runs first, then
 * the start scan, and once both timestamps exist their unwrapped difference becomes durationUs.
 * Each step either returns RESULT_SEEK with a target byte position in the holder, which the caller
 * must seek to before calling again, or peeks the window, records the result and returns
 * RESULT_CONTINUE. If either timestamp is missing, reading finishes with durationUs left unset.
 */
package com.app.mobile1;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.Util;

public final class PsScrReader {

    /**
     * Caps each scan window. Inputs shorter than this are scanned whole.
     */
    private static final int MAX_SCR_LENGTH = 20000;
    /**
     * Equal to 0x000001BA, the four bytes 00 00 01 BA read big-endian.
     */
    private static final int PACK_START_CODE = 442;
    /**
     * Sentinel for "not found". Parsed timestamps are at most 33 bits and never negative, so they
     * cannot equal it.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_SEEK = 1;

    public final PtsTimestampAdjuster timestampAdjuster = new PtsTimestampAdjuster(0L);
    /**
     * Scratch buffer shared by both scans. It is sized to the window before each peek and emptied
     * on finish.
     */
    public final ByteReader             scratch              = new ByteReader();

    /**
     * The has flags record that a scan ran, while the values may still be TIME_UNSET when that
     * scan found nothing.
     */
    public boolean hasStartScr;
    public boolean hasEndScr;
    public boolean finished;
    public long    startScr         = TIME_UNSET;
    public long    endScr           = TIME_UNSET;
    public long    durationUs       = TIME_UNSET;

    public PtsTimestampAdjuster getTimestampAdjuster() {
        return timestampAdjuster;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public boolean isFinished() {
        return finished;
    }

    public int read(ExtractorInput input, TimestampHolder holder)
        throws IOException, InterruptedException {

        if (!hasEndScr) {
            return scanEnd(input,holder);
        }
        // Without an end timestamp the start scan is skipped entirely.
        if (endScr == TIME_UNSET) {
            return finish(input);
        }
        if (!hasStartScr) {
            return scanStart(input,holder);
        }
        if (startScr == TIME_UNSET) {
            return finish(input);
        }
        // Both ends go through the same adjuster so their difference is taken on one scale.
        long firstScrInUs = timestampAdjuster.unwrapTimestamp(startScr);
        long lastScrInUs = timestampAdjuster.unwrapTimestamp(endScr);
        durationUs = lastScrInUs - firstScrInUs;
        return finish(input);
    }

    public final int finish(ExtractorInput input) {
        // Drops the scratch contents and resets the peek position so none of the peeked bytes
        // count as consumed.
        scratch.reset(Util.EMPTY_BYTE_ARRAY);
        finished = true;
        input.resetPeekPosition();
        return RESULT_CONTINUE;
    }

    public final int scanStart(ExtractorInput input,TimestampHolder holder)
        throws IOException, InterruptedException {
        // For a 50000-byte input the window is bytes 0 to 19999; for an 8000-byte input it is all
        // 8000.
        int bytesToSearch = (int) Math.min(MAX_SCR_LENGTH, input.getLength());
        long startScrSearchBeginningPosition = 0;
        // The first call requests a seek to 0. The next call, made after the caller has seeked,
        // passes this check and peeks.
        if (input.getPosition() != startScrSearchBeginningPosition) {
            holder.timestamp = startScrSearchBeginningPosition;
            return RESULT_SEEK;
        }
        scratch.reserve(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(scratch.data, /* offset= */ 0, bytesToSearch);
        startScr = findFirstScr(scratch);
        hasStartScr = true;
        return RESULT_CONTINUE;
    }

    public final long findFirstScr(ByteReader scrBuffer) {
        int offset = scrBuffer.getPosition();
        int limit = scrBuffer.getLimit();
        // Stopping at limit - 4 keeps the four-byte read in bounds. A start code whose header
        // fails validation is passed over, and the scan continues at the next offset.
        for (int readOffset = offset; readOffset < limit - 3; readOffset++) {
            int startCodeInt = readBigEndianInt(scrBuffer.data, readOffset);
            if (startCodeInt == PACK_START_CODE) {
                scrBuffer.setPosition(readOffset + 4);
                long scr = readScrValue(scrBuffer);
                if (scr != TIME_UNSET) {
                    return scr;
                }
            }
        }
        return TIME_UNSET;
    }

    public final int scanEnd(ExtractorInput input, TimestampHolder holder)
        throws IOException, InterruptedException {
        long inputLength = input.getLength();
        int bytesToSearch = (int) Math.min(MAX_SCR_LENGTH, inputLength);
        // For a 50000-byte input the window starts at 30000; for an 8000-byte input it starts at
        // 0.
        long endScrSearchBeginningPosition = inputLength - bytesToSearch;
        if (input.getPosition() != endScrSearchBeginningPosition) {
            holder.timestamp = endScrSearchBeginningPosition;
            return RESULT_SEEK;
        }
        scratch.reserve(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(scratch.data, /* offset= */ 0, bytesToSearch);
        endScr = findLastScr(scratch);
        hasEndScr = true;
        return RESULT_CONTINUE;
    }


    public final long findLastScr(ByteReader scrBuffer) {
        int offset = scrBuffer.getPosition();
        // Scans backward, so the start code nearest the end with a valid header wins.
        for (int readOffset = scrBuffer.getLimit() - 4; readOffset >= offset; --readOffset) {
            int startCodeInt = readBigEndianInt(scrBuffer.data, readOffset);
            if (startCodeInt == PACK_START_CODE) {
                scrBuffer.setPosition(readOffset + 4);
                long scr = readScrValue(scrBuffer);
                if (scr != TIME_UNSET) {
                    return scr;
                }
            }
        }
        return TIME_UNSET;
    }

    /**
     * Masking with 0xff stops negative bytes from sign-extending. For example, 00 00 01 BA gives
     * 442.
     */
    public final int readBigEndianInt(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 24)
            | ((data[offset + 1] & 0xff) << 16)
            | ((data[offset + 2] & 0xff) << 8)
            | (data[offset + 3] & 0xff);
    }

    /**
     * Expects the buffer positioned just after a start code. It copies the next 9 bytes and
     * restores that position, then returns TIME_UNSET if fewer than 9 bytes remain or the marker
     * bits fail.
     */
    public static long readScrValue(ByteReader scrBuffer) {
        int startPosition = scrBuffer.getPosition();
        long scr = TIME_UNSET;
        if (scrBuffer.bytesLeft() < 9) {
            return scr;
        }
        byte[] scrBytes = new byte[9];
        scrBuffer.readBytes(scrBytes, 0, scrBytes.length);
        scrBuffer.setPosition(startPosition);

        if (!isValidScrHeader(scrBytes)) {
            return scr;
        }

        scr = parseScrTimestamp(scrBytes);

        return scr;
    }

    /**
     * Requires bits 7 and 6 of byte 0 to be 0 and 1 with bit 2 set, bit 2 set in bytes 2 and 4,
     * bit 0 set in byte 5, and both low bits set in byte 8.
     */
    public static boolean isValidScrHeader(byte[] scrBytes) {
        if ((scrBytes[0] & 0xC4) != 0x44 ||
            (scrBytes[2] & 0x04) != 0x04 ||
            (scrBytes[4] & 0x04) != 0x04 ||
            (scrBytes[5] & 0x01) != 0x01 ||
            (scrBytes[8] & 0x03) != 0x03) {
            return false;
        }
        return true;
    }

    /**
     * Packs 33 bits from bytes 0 to 4, skipping marker bits: 3 bits from byte 0 go to bits 32 to
     * 30, then 2 more to bits 29 to 28, then 8, 5, 2, 8 and 5 bits follow. For example, with byte
     * 1 = 0x01 and all other data bits zero, the result is 1 << 20 = 1048576.
     */
    public static long parseScrTimestamp(byte[] scrBytes) {
        long scr = 0;
        scr |= ((long) (scrBytes[0] & 0x38) >> 3) << 30;
        scr |= ((long) (scrBytes[0] & 0x03)) << 28;
        scr |= ((long) (scrBytes[1] & 0xFF)) << 20;
        scr |= ((long) (scrBytes[2] & 0xF8) >> 3) << 15;
        scr |= ((long) (scrBytes[2] & 0x03)) << 13;
        scr |= ((long) (scrBytes[3] & 0xFF)) << 5;
        scr |= ((long) (scrBytes[4] & 0xF8) >> 3);
        return scr;
    }

}
