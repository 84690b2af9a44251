package com.app.mobile1;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;

/**
 * Reads the audio tags of an FLV stream: MP3 frames, or AAC frames after the AAC sequence header
 * that gives their format.
 */
public final class AudioTagPayloadReader extends TagPayloadReader {

    private static final int AUDIO_FORMAT_MP3 = 2;
    private static final int AUDIO_FORMAT_AAC = 10;
    private static final int AAC_PACKET_TYPE_SEQUENCE_HEADER = 0;
    private static final int AAC_PACKET_TYPE_AAC_RAW = 1;
    private static final int[] AUDIO_SAMPLING_RATE_TABLE = new int[] {5512, 11025, 22050, 44100};

    public boolean hasParsedAudioDataHeader;
    public boolean hasOutputFormat;
    public int audioFormat;

    public AudioTagPayloadReader(TrackOutput output) {
        super(output);
    }

    @Override
    public boolean parseHeader(ByteReader data) throws ParserException {
        // Only the first tag's header sets the format; later headers are skipped.
        if (hasParsedAudioDataHeader) {
            data.skipBytes(1);
            return true;
        }
        int header = data.readUnsignedByte();
        audioFormat = (header >> 4) & 0x0F;
        if (audioFormat == AUDIO_FORMAT_MP3) {
            int sampleRate = AUDIO_SAMPLING_RATE_TABLE[(header >> 2) & 0x03];
            output.format(Format.createAudioSampleFormat(null, "audio/mpeg", null, -1, -1, 1,
                    sampleRate, null, null, 0, null));
            hasOutputFormat = true;
        } else if (audioFormat != AUDIO_FORMAT_AAC) {
            throw new ParserException("Audio format not supported: " + audioFormat);
        }
        hasParsedAudioDataHeader = true;
        return true;
    }

    @Override
    public boolean parsePayload(ByteReader data, long timeUs) throws ParserException {
        if (audioFormat == AUDIO_FORMAT_MP3) {
            outputSample(data, timeUs);
            return true;
        }
        int packetType = data.readUnsignedByte();
        if (packetType == AAC_PACKET_TYPE_SEQUENCE_HEADER && !hasOutputFormat) {
            byte[] audioSpecificConfig = new byte[data.bytesLeft()];
            data.readBytes(audioSpecificConfig, 0, audioSpecificConfig.length);
            AacUtil.Config config = AacUtil.parseAudioSpecificConfig(audioSpecificConfig);
            output.format(Format.createAudioSampleFormat(null, "audio/mp4a-latm", config.codecs,
                    -1, -1, config.channelCount, config.sampleRateHz,
                    Collections.singletonList(audioSpecificConfig), null, 0, null));
            hasOutputFormat = true;
            return false;
        } else if (packetType == AAC_PACKET_TYPE_AAC_RAW && hasOutputFormat) {
            outputSample(data, timeUs);
            return true;
        }
        return false;
    }

    /** Writes the rest of the tag as one key-frame sample. */
    public final void outputSample(ByteReader data, long timeUs) {
        int sampleSize = data.bytesLeft();
        ParsableByteArray sample = new ParsableByteArray(data.data, data.limit());
        sample.setPosition(data.getPosition());
        output.appendSampleData(sample, sampleSize);
        data.skipBytes(sampleSize);
        output.sampleMetadata(timeUs, 1, sampleSize, 0, null);
    }
}
