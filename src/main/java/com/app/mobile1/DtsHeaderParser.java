package com.app.mobile1;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Utility methods for parsing DTS headers.
 */
public final class DtsHeaderParser {

    /*
     * Channel counts by channel arrangement.
     */
    public static final int[] CHANNELS_BY_ARRANGEMENT = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7,
            8, 8};
    /**
     * Sample rates, indexed by the 4-bit sample rate field.
     */
    public static final int[] SAMPLE_RATES = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100,
            -1, -1, 12000, 24000, 48000, -1, -1};
    /**
     * Twice the bit rates in kbit/s, indexed by the 5-bit rate field.
     */
    public static final int[] BITRATES = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896,
            1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096,
            6144, 7680};

    /**
     * Returns the DTS frame size in bytes.
     * @param data the start of the frame.
     */
    public static int getFrameSize(byte[] data) {
        boolean is14Bits = false;
        int frameSize;
        switch (data[0]) {
            case (byte) 0xFF:
                is14Bits = true;
                frameSize = ((data[7] & 3) << 12 | (data[6] & 0xFF) << 4 | (data[9] & 0x3C) >> 2) + 1;
                break;
            case (byte) 0xFE:
                frameSize = ((data[4] & 3) << 12 | (data[7] & 0xFF) << 4 | (data[6] & 0xF0) >> 4) + 1;
                break;
            case 0x1F:
                is14Bits = true;
                frameSize = ((data[6] & 0x3) << 12 | (data[7] & 0xFF) << 4 | (data[8] & 0x3C) >> 2) + 1;
                break;
            default:
                frameSize = ((data[5] & 3) << 12 | (data[6] & 0xFF) << 4 | (data[7] & 0xF0) >> 4) + 1;
                break;
        }
        return is14Bits ? (frameSize * 16) / 14 : frameSize;
    }

    /**
     * Returns a {@link BitBuffer} over the frame in big-endian 16-bit word order.
     */
    public static BitBuffer createBitReader(byte[] frameBytes) {
        byte first = frameBytes[0];
        if (first == (byte) 0x7F) {
            return new BitBuffer(frameBytes);
        }
        byte[] frame = Arrays.copyOf(frameBytes, frameBytes.length);
        if (isLittleEndian(frame)) {
            // change byte order for LE
            for (int i = 0; i < frame.length - 1; i += 2) {
                byte temp = frame[i];
                frame[i] = frame[i + 1];
                frame[i + 1] = temp;
            }
        }
        BitBuffer frameBits = new BitBuffer(frame);
        // pack the 14-bit words by dropping the top 2 bits of each 16-bit word
        if (frame[0] == 0x1F) {
            BitBuffer scratch = new BitBuffer(frame);
            while (scratch.bitsLeft() >= 16) {
                scratch.skipBits(2);
                frameBits.writeBits(scratch.readBits(14), 14);
            }
        }
        frameBits.reset(frame);
        return frameBits;
    }

    /**
     * Returns {@code true} if the frame starts with a little endian sync byte.
     */
    public static boolean isLittleEndian(byte[] frame) {
        byte first = frame[0];
        return first == (byte) 0xFE || first == (byte) 0xFF;
    }

    /**
     * Returns {@code true} if {@code word} is one of the DTS sync words.
     */
    public static boolean isSyncWord(int word) {
        return word == 0x7FFE8001 // big endian
                || word == 0xFE7F0180 // little endian
                || word == 0x1FFFE800 // 14-bit, big endian
                || word == 0xFF1F00E8; // 14-bit, little endian
    }

    public static int getSampleCountFromBuffer(ByteBuffer buffer) {
        int ly = buffer.position();
        int cnt = 0;
        switch (buffer.get(ly)) {
            case 0x1F:
                cnt = ((buffer.get(ly + 5) & 7) << 4 | (buffer.get(ly + 6) & 0xFF & 0x3C) >> 2) + 1;
                break;
            case (byte) 0xFF:
                cnt = ((buffer.get(ly + 4) & 7) << 4 | (buffer.get(ly + 7) & 0xFF & 0x3C) >> 2) + 1;
                break;
            case (byte) 0xFE:
                cnt = ((buffer.get(ly + 5) & 1) << 6 | (buffer.get(ly + 4) & 0xFF & 0xFC) >> 2) + 1;
                break;
            default:
                cnt = ((buffer.get(ly + 4) & 1) << 6 | (buffer.get(ly + 5) & 0xFF & 0xFC) >> 2) + 1;
                break;
        }
        return cnt * 32;
    }

    public static int getSampleCount(byte[] data) {
        switch (data[0]) {
            case 0x1F:
                return (((data[5] & 7) << 4 | (data[6] & 0xFF & 0x3C) >> 2) + 1) * 32;
            case (byte) 0xFF:
                return (((data[4] & 7) << 4 | (data[7] & 0xFF & 0x3C) >> 2) + 1) * 32;
            case (byte) 0xFE:
                return (((data[5] & 1) << 6 | (data[4] & 0xFF & 0xFC) >> 2) + 1) * 32;
            default:
                return (((data[4] & 1) << 6 | (data[5] & 0xFF & 0xFC) >> 2) + 1) * 32;
        }
    }

    /**
     * Returns the DTS format given {@code data} containing the DTS frame.
     *
     * @param data data to parse the DTS frame.
     * @param trackId track identifier.
     * @param language language for the DTS format.
     * @param drmInitData {@link DrmInitData} to be included in the format.
     * @return the DTS format parsed from data in the header.
     */
    public static Format createFormat(
            byte[] data, String trackId, String language, DrmInitData drmInitData) {
        BitBuffer frameBits = createBitReader(data);

        frameBits.skipBits(60); // header fields before the channel arrangement
        int channelCount = CHANNELS_BY_ARRANGEMENT[frameBits.readBits(6)];
        int sampleRate = SAMPLE_RATES[frameBits.readBits(4)];
        int rate = frameBits.readBits(5);
        int bitrate = rate >= BITRATES.length ? -1 : BITRATES[rate] * 1000 / 2;
        frameBits.skipBits(10);
        if (frameBits.readBits(2) > 0) {
            channelCount++; // one more channel when this field is set
        }

        return Format.createAudioSampleFormat(trackId,
                "audio/vnd.dts",
                null,
                bitrate,
                -1,
                channelCount,
                sampleRate,
                null,
                drmInitData,
                0,
                language);
    }
}
