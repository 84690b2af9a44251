package com.app.mobile1;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads the H.264 video tags of an FLV stream: the AVC sequence header gives the format, and each
 * NAL unit of the later tags is written with a start code in place of its length field.
 */
public final class VideoTagPayloadReader extends TagPayloadReader {

    private static final int VIDEO_CODEC_AVC = 7;
    private static final int VIDEO_FRAME_KEYFRAME = 1;
    private static final int VIDEO_FRAME_VIDEO_INFO = 5;
    private static final int AVC_PACKET_TYPE_SEQUENCE_HEADER = 0;
    private static final int AVC_PACKET_TYPE_AVC_NALU = 1;

    public final ParsableByteArray nalStartCode = new ParsableByteArray(new byte[] {0, 0, 0, 1});
    public final ParsableByteArray nalLength = new ParsableByteArray(4);
    public int nalUnitLengthFieldLength;
    public boolean hasOutputFormat;
    public boolean hasOutputKeyframe;
    public int frameType;

    public VideoTagPayloadReader(TrackOutput output) {
        super(output);
    }

    @Override
    public boolean parseHeader(ByteReader data) throws ParserException {
        int header = data.readUnsignedByte();
        int videoCodec = header & 0x0F;
        if (videoCodec != VIDEO_CODEC_AVC) {
            throw new ParserException("Video format not supported: " + videoCodec);
        }
        frameType = (header >> 4) & 0x0F;
        return frameType != VIDEO_FRAME_VIDEO_INFO;
    }

    @Override
    public boolean parsePayload(ByteReader data, long timeUs) throws ParserException {
        int packetType = data.readUnsignedByte();
        // The composition time is a signed 24-bit offset in milliseconds.
        int compositionTimeMs = (data.readUnsignedInt24() << 8) >> 8;
        timeUs += compositionTimeMs * 1000L;
        if (packetType == AVC_PACKET_TYPE_SEQUENCE_HEADER && !hasOutputFormat) {
            ByteReader videoSequence = new ByteReader(new byte[data.bytesLeft()]);
            data.readBytes(videoSequence.data, 0, data.bytesLeft());
            AvcConfig avcConfig;
            try {
                avcConfig = AvcConfig.parse(videoSequence);
            } catch (ConfigParseException e) {
                throw new ParserException(e);
            }
            nalUnitLengthFieldLength = avcConfig.nalUnitLengthFieldLength;
            output.format(Format.createVideoSampleFormat(null, "video/avc", null, -1, -1,
                    avcConfig.width, avcConfig.height, -1, avcConfig.initializationData, -1,
                    avcConfig.pixelWidthHeightRatio, null));
            hasOutputFormat = true;
            return false;
        } else if (packetType == AVC_PACKET_TYPE_AVC_NALU && hasOutputFormat) {
            boolean isKeyframe = frameType == VIDEO_FRAME_KEYFRAME;
            // Nothing is written before the first key frame.
            if (!hasOutputKeyframe && !isKeyframe) {
                return false;
            }
            ParsableByteArray sample = new ParsableByteArray(data.data, data.limit());
            sample.setPosition(data.getPosition());
            byte[] nalLengthData = nalLength.getData();
            // Lengths shorter than four bytes are read into the low end of a zeroed int.
            int nalUnitLengthFieldLengthDiff = 4 - nalUnitLengthFieldLength;
            int bytesWritten = 0;
            while (sample.bytesLeft() > 0) {
                nalLengthData[0] = 0;
                nalLengthData[1] = 0;
                nalLengthData[2] = 0;
                sample.readBytes(nalLengthData, nalUnitLengthFieldLengthDiff, nalUnitLengthFieldLength);
                nalLength.setPosition(0);
                int bytesToWrite = nalLength.readUnsignedIntToInt();
                nalStartCode.setPosition(0);
                output.appendSampleData(nalStartCode, 4);
                output.appendSampleData(sample, bytesToWrite);
                bytesWritten += 4 + bytesToWrite;
            }
            data.setPosition(data.limit());
            output.sampleMetadata(timeUs, isKeyframe ? 1 : 0, bytesWritten, 0, null);
            hasOutputKeyframe = true;
            return true;
        }
        return false;
    }
}
