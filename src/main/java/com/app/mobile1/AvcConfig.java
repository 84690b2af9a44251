package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;
import com.google.android.exoplayer2.util.NalUnitUtil;

/**
 * Holds data parsed from an AVC decoder configuration record
 */
public final class AvcConfig {

    /**
     * Initialization data to pass to the decoder
     */
    public final List<byte[]> initializationData;

    /**
     * The length of the NAL unit length field
     */
    public final int nalUnitLengthFieldLength;

    /**
     * Width and height stay -1 when the record has no SPS, and the ratio then stays 1.
     */
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public AvcConfig(List<byte[]> initializationData,
                     int nalUnitLengthFieldLength,
                     int width, int height, float pixelWidthHeightRatio) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    /**
     * Reads an unsigned 16-bit length, then skips the payload so the reader ends after this unit.
     * The unit is built from the backing array at the saved offset.
     */
    public static byte[] readNalUnit(ByteReader data) {
        int length = data.readUnsignedShort();
        int offset = data.getPosition();
        data.skipBytes(length);
        return com.google.android.exoplayer2.util.CodecSpecificDataUtil.buildNalUnit(data.data, offset, length);
    }

    /**
     * Creates an instance from the contents of {@code data}, which should contain an AVCDecoderConfigurationRecord.
     * @param data A {@link ByteReader} whose position is set to the start of the AVCDecoderConfigurationRecord.
     * @return The parsed data.
     * @throws ConfigParseException If the data could not be parsed.
     */
    public static AvcConfig parse(ByteReader data) throws ConfigParseException {
        try {
            // Skips configurationVersion, profile, profile compatibility and level, the first four
            // bytes of the record.
            data.skipBytes(4);
            // The low two bits hold lengthSizeMinusOne. For example, 0xFF & 0x03 = 3 gives 4-byte
            // lengths.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
            // 3-byte lengths are rejected. IllegalStateException is not caught below, so it
            // escapes as is, not as ConfigParseException.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            List<byte[]> initializationData = new ArrayList<>();
            // Only the low five bits count SPS units; the upper three are reserved.
            int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                initializationData.add(readNalUnit(data));
            }
            int numPictureParameterSets = data.readUnsignedByte();
            for (int i = 0; i < numPictureParameterSets; i++) {
                initializationData.add(readNalUnit(data));
            }

            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1;
            if (numSequenceParameterSets > 0) {
                // Only the first SPS sets the dimensions; later SPS and PPS units are just passed
                // on as initialization data.
                byte[] sps = initializationData.get(0);
                NalUnitUtil.SpsData unpackedData = NalUnitUtil.parseSpsNalUnit(initializationData.get(0), nalUnitLengthFieldLength, sps.length);
                width = unpackedData.width;
                height = unpackedData.height;
                pixelWidthHeightRatio = unpackedData.pixelWidthAspectRatio;
            }
            return new AvcConfig(initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ConfigParseException("Error parsing AVC config", e);
        }
    }
}
