package com.app.mobile1;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Reads the packets of one Ogg logical stream: first its header packets, which give the format,
 * then each audio packet as one sample timed by the granules before it. The stream is not
 * seekable, so seeks only go back to its start.
 *
 * <p>Members: init sets the outputs up, read reads, seek seeks; a format reader implements
 * readHeaders (one header packet; false once the headers are done), preparePayload (the granule
 * count of an audio packet, or -1 for none), and may extend reset (true also drops the headers)
 * and onSeekEnd (the granule position after a seek). SetupData holds the format.
 */
public abstract class StreamReader {

    private static final int STATE_READ_HEADERS = 0;
    private static final int STATE_READ_PAYLOAD = 1;
    private static final int STATE_END_OF_INPUT = 2;

    public static final class SetupData {
        public Format format;
    }

    public final OggPacketReader oggPacketReader = new OggPacketReader();
    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;
    public SetupData setupData;
    public int state;
    public boolean formatSet;
    public int sampleRate;
    public long currentGranule;

    public void init(ExtractorOutput output, TrackOutput trackOutput) {
        this.extractorOutput = output;
        this.trackOutput = trackOutput;
        reset(true);
    }

    public void reset(boolean headerData) {
        if (headerData) {
            setupData = new SetupData();
            state = STATE_READ_HEADERS;
        } else {
            state = STATE_READ_PAYLOAD;
        }
        currentGranule = 0;
    }

    public final void seek(long position, long timeUs) {
        oggPacketReader.reset();
        if (position == 0) {
            reset(!formatSet);
        }
    }

    public void onSeekEnd(long currentGranule) {
        this.currentGranule = currentGranule;
    }

    public final int read(ExtractorInput input, TimestampHolder seekPosition) throws IOException, InterruptedException {
        if (state == STATE_END_OF_INPUT) {
            return -1;
        }
        if (!oggPacketReader.readPacket(input)) {
            state = STATE_END_OF_INPUT;
            return -1;
        }
        ByteReader payload = oggPacketReader.getPayload();
        ParsableByteArray packet = new ParsableByteArray(payload.data, payload.limit());
        if (state == STATE_READ_HEADERS) {
            if (!readHeaders(packet, input.getPosition(), setupData)) {
                sampleRate = setupData.format.sampleRate;
                if (!formatSet) {
                    trackOutput.format(setupData.format);
                    extractorOutput.seekMap(new SeekMap.ConstantSeekMap(-9223372036854775807L));
                    formatSet = true;
                }
                setupData = null;
                state = STATE_READ_PAYLOAD;
                oggPacketReader.resetPayloadCapacity();
            }
            return 0;
        }
        long granulesInPacket = preparePayload(packet);
        if (granulesInPacket >= 0) {
            long timeUs = currentGranule * 1000000L / sampleRate;
            int size = packet.limit();
            trackOutput.appendSampleData(packet, size);
            trackOutput.sampleMetadata(timeUs, 1, size, 0, null);
            currentGranule += granulesInPacket;
        }
        return 0;
    }

    public abstract long preparePayload(ParsableByteArray packet);

    public abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData)
            throws IOException, InterruptedException;
}
