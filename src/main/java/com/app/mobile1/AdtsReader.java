package com.app.mobile1;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads Opus in Ogg, the third format the Ogg extractor detects: the "OpusHead" packet gives the
 * format, the "OpusTags" packet is skipped, and each audio packet's granule count comes from the
 * frame count and frame duration in its TOC byte. Opus always runs at 48 kHz.
 */
public final class AdtsReader extends StreamReader {

    private static final int SAMPLE_RATE = 48000;
    private static final int DEFAULT_SEEK_PRE_ROLL_SAMPLES = 3840;
    /** "Opus", the start of the tags packet. */
    private static final int OPUS_CODE = 0x4f707573;
    private static final byte[] OPUS_SIGNATURE = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};

    public boolean headerRead;

    /** Whether the packet is an Opus identification header. */
    public static boolean verifyBitstreamType(ParsableByteArray data) {
        if (data.bytesLeft() < OPUS_SIGNATURE.length) {
            return false;
        }
        byte[] header = new byte[OPUS_SIGNATURE.length];
        data.readBytes(header, 0, OPUS_SIGNATURE.length);
        return Arrays.equals(header, OPUS_SIGNATURE);
    }

    @Override
    public void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            headerRead = false;
        }
    }

    @Override
    public long preparePayload(ParsableByteArray packet) {
        return getPacketDurationUs(packet.getData()) * SAMPLE_RATE / 1000000L;
    }

    @Override
    public boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) {
        if (!headerRead) {
            byte[] metadata = Arrays.copyOf(packet.getData(), packet.limit());
            int channelCount = metadata[9] & 0xFF;
            int preskip = ((metadata[11] & 0xFF) << 8) | (metadata[10] & 0xFF);
            List<byte[]> initializationData = new ArrayList<>(3);
            initializationData.add(metadata);
            initializationData.add(samplesToNanosBytes(preskip));
            initializationData.add(samplesToNanosBytes(DEFAULT_SEEK_PRE_ROLL_SAMPLES));
            setupData.format = Format.createAudioSampleFormat(null, "audio/opus", null, -1, -1,
                    channelCount, SAMPLE_RATE, initializationData, null, 0, null);
            headerRead = true;
            return true;
        }
        boolean headerPacket = packet.readInt() == OPUS_CODE;
        packet.setPosition(0);
        return headerPacket;
    }

    /** The duration of the samples in nanoseconds, as a long in native byte order. */
    public static byte[] samplesToNanosBytes(int samples) {
        long nanos = samples * 1000000000L / SAMPLE_RATE;
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(nanos).array();
    }

    /** The duration of an Opus packet: its frame count times the frame duration of its config. */
    public static long getPacketDurationUs(byte[] packet) {
        int toc = packet[0] & 0xFF;
        int frames;
        switch (toc & 0x3) {
            case 0:
                frames = 1;
                break;
            case 1:
            case 2:
                frames = 2;
                break;
            default:
                frames = packet[1] & 0x3F;
                break;
        }
        int config = toc >> 3;
        int length = config & 0x3;
        if (config >= 16) {
            length = 2500 << length;
        } else if (config >= 12) {
            length = 10000 << (length & 0x1);
        } else if (config == 3) {
            length = 60000;
        } else {
            length = 10000 << length;
        }
        return (long) frames * length;
    }
}
