/*
 * Walks the SEI messages in a buffer and passes the caption bytes found in them to each given
 * TrackOutput as one sample at the given time. Each message starts with a variable-length type and
 * size. Only type 4 payloads of at least 8 bytes with country code 181, provider code 49 or 47 and
 * user data type 3 are used. Provider 49 also needs its 4-byte identifier to equal
 * userDataIdentifier. After each message the position jumps to the payload end, however much of
 * the payload was read.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class SeiCaptionParser {
    /**
     * The four characters packed into one int, compared with the identifier read from provider 49
     * payloads.
     */
    public static final int userDataIdentifier = Util.getIntegerCodeForString("GA94");

    public static void consumeSeiMessages(long presentationTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
        // At least two bytes are needed to read another message's type and size.
        while (seiBuffer.bytesLeft() > 1) {
            int payloadSize;
            int secondByte;
            int seiPayloadType = readSeiVarInt(seiBuffer);
            if (seiPayloadType == -1) {
                payloadSize = -1;
            } else {
                payloadSize = readSeiVarInt(seiBuffer);
            }
            int payloadStart = seiBuffer.getPosition();
            int payloadEnd = payloadStart + payloadSize;
            // A size that ran out of data or exceeds the remaining bytes ends the walk by moving
            // to the buffer limit.
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                payloadEnd = seiBuffer.limit();
            } else if (seiPayloadType == 4 && payloadSize >= 8) {
                boolean processCaptions = true;
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                if (providerCode == 49) {
                    secondByte = seiBuffer.readInt();
                } else {
                    secondByte = 0;
                }
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                if (providerCode == 47) {
                    // Provider 47 payloads have one extra byte after the type code, skipped before
                    // the caption data.
                    seiBuffer.skipBytes(1);
                }
                if (countryCode != 181 || !(providerCode == 49 || providerCode == 47) || userDataTypeCode != 3) {
                    processCaptions = false;
                }
                if (providerCode == 49) {
                    boolean identifierMatches;
                    if (secondByte == userDataIdentifier) {
                        identifierMatches = true;
                    } else {
                        identifierMatches = false;
                    }
                    processCaptions &= identifierMatches;
                }
                if (processCaptions) {
                    sendCaptionData(presentationTimeUs, seiBuffer, outputs);
                }
            }
            seiBuffer.setPosition(payloadEnd);
        }
    }

    public static void sendCaptionData(long presentationTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
        int firstByte = seiBuffer.readUnsignedByte();
        boolean hasCcData;
        // Bit 64 of the first byte flags caption data, and its low five bits give the entry count
        // at three bytes each; for example, 67 gives 3 entries and 9 bytes.
        if ((firstByte & 64) != 0) {
            hasCcData = true;
        } else {
            hasCcData = false;
        }
        if (hasCcData) {
            seiBuffer.skipBytes(1);
            int ccCount = (firstByte & 31) * 3;
            int sampleOffset = seiBuffer.getPosition();
            for (TrackOutput output : outputs) {
                // Each output rewinds to the same offset, so every output receives identical
                // bytes.
                seiBuffer.setPosition(sampleOffset);
                output.appendSampleData(seiBuffer, ccCount);
                output.sampleMetadata(presentationTimeUs, 1, ccCount, 0, null);
            }
        }
    }

    public static int readSeiVarInt(ParsableByteArray seiBuffer) {
        // Adds bytes until one is not 255; for example, 255, 255, 10 gives 520. Returns -1 if the
        // buffer ends first.
        int value = 0;
        while (true) {
            if (seiBuffer.bytesLeft() == 0) {
                return -1;
            }
            int byteValue = seiBuffer.readUnsignedByte();
            value += byteValue;
            if (byteValue != 255) {
                return value;
            }
        }
    }
}
