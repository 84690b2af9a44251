/*
 * Scans MPEG transport stream bytes: findSyncByte locates the next 0x47 sync byte, and readPcr
 * checks one packet's header and, for the wanted PID, decodes its program clock reference with
 * parsePcr. Every rejection in readPcr returns -9223372036854775807L.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class TsUtil {
    public static int findSyncByte(byte[] data, int startOffset, int limitOffset) {
        for (int index = startOffset; index < limitOffset; index++) {
            if (data[index] == (byte)0x47) {
                return index;
            }
        }
        // limitOffset doubles as the not-found result, so callers must compare against it.
        return limitOffset;
    }

    public static long readPcr(ParsableByteArray buffer, int position, int pcrPid) {
        buffer.setPosition(position);
        if (buffer.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int packetHeader = buffer.readInt();
        // The 0x800000 bit is the transport error indicator; packets with it set are rejected.
        if ((0x800000 & packetHeader) != 0) {
            return -9223372036854775807L;
        }
        
        // Bits 8 to 20 of the header hold the 13-bit packet ID, which must equal pcrPid.
        int payloadStartIndicator = (packetHeader & 0x1fff00) >> 8;
        if (payloadStartIndicator != pcrPid) {
            return -9223372036854775807L;
        }
        
        boolean adaptationFieldPresent = (packetHeader & 0x20) != 0;
        if (!adaptationFieldPresent) {
            return -9223372036854775807L;
        }
        
        // The first byte read is the adaptation field length; the seven bytes still required cover
        // the flags byte plus the six PCR bytes.
        if (buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7) {
            boolean pcrFlag = (buffer.readUnsignedByte() & 0x10) == 0x10;
            if (pcrFlag) {
                byte[] pcrBytes = new byte[6];
                buffer.readBytes(pcrBytes, 0, 6);
                return parsePcr(pcrBytes);
            }
        }
        
        return -9223372036854775807L;
    }

    public static long parsePcr(byte[] pcrBytes) {
        // Yields the 33-bit PCR base; for example, bytes 00 00 00 01 80 give (1<<1)|(0x80>>7) = 3.
        return ((long) (pcrBytes[0] & 0xff) << 25) | 
               ((long) (pcrBytes[1] & 0xff) << 17) | 
               ((long) (pcrBytes[2] & 0xff) << 9) | 
               ((long) (pcrBytes[3] & 0xff) << 1) | 
               (((long) (pcrBytes[4] & 0xff)) >> 7);
    }
}
