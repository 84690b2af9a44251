package com.app.mobile1;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Reads AC-3 frames of an elementary stream. The parsing is ExoPlayer's Ac3Reader, to which each
 * call is handed on; the readers of other formats extend this class with their own ExoPlayer
 * reader. The tracks that the reader makes go to this project's ExtractorOutput. Program streams
 * call it as a StreamListener, transport streams (PesPacketReader) as a TsStreamReader.
 */
public class ChunkReader implements StreamListener, TsStreamReader {

    public final ElementaryStreamReader reader;

    public ChunkReader() {
        this(new Ac3Reader());
    }

    public ChunkReader(ElementaryStreamReader reader) {
        this.reader = reader;
    }

    public void createTracks(ExtractorOutput output, MediaSourceOwner.Range idGenerator) {
        reader.createTracks(new OutputAdapter(output),
                new TsPayloadReader.TrackIdGenerator(idGenerator.firstTrackId, idGenerator.trackIdIncrement));
    }

    public void seek() {
        reader.seek();
    }

    public void packetStarted(long pesTimeUs, int flags) {
        reader.packetStarted(pesTimeUs, flags);
    }

    public void consume(ParsableByteArray data) throws ParserException {
        reader.consume(data);
    }

    /** Reads from the ByteReader's position to its limit, and leaves its position where reading stopped. */
    public void consume(ByteReader data) throws ParserException {
        ParsableByteArray array = new ParsableByteArray(data.data, data.limit());
        array.setPosition(data.getPosition());
        reader.consume(array);
        data.setPosition(array.getPosition());
    }

    public void packetFinished() {
        reader.packetFinished();
    }

    // TsStreamReader, as PesPacketReader calls it: its other members are the ones above.

    @Override
    public void consumePayload(ParsableByteArray data) {
        try {
            consume(data);
        } catch (ParserException e) {
            throw new IllegalStateException(e);
        }
    }

    // StreamListener, as PsExtractor calls it.

    @Override
    public void onConfigured(ExtractorOutput trackOutput, MediaSourceOwner.Range range) {
        createTracks(trackOutput, range);
    }

    @Override
    public void onProgress(long pin, int nal) {
        packetStarted(pin, nal);
    }

    @Override
    public void onException(ParsableByteArray ex) throws DataIOException {
        try {
            consume(ex);
        } catch (ParserException e) {
            throw new DataIOException(e.getMessage());
        }
    }

    @Override
    public void onReset() {
        packetFinished();
    }

    @Override
    public void onComplete() {
        seek();
    }

    /** ExoPlayer's view of a project ExtractorOutput. */
    public static final class OutputAdapter implements com.google.android.exoplayer2.extractor.ExtractorOutput {

        public final ExtractorOutput output;

        public OutputAdapter(ExtractorOutput output) {
            this.output = output;
        }

        @Override
        public com.google.android.exoplayer2.extractor.TrackOutput track(int id, int type) {
            return new TrackOutputAdapter(output.track(id, type));
        }

        @Override
        public void endTracks() {
            output.endTracks();
        }

        @Override
        public void seekMap(com.google.android.exoplayer2.extractor.SeekMap seekMap) {
            // Elementary stream readers make no seek map; the extractor gives its own.
        }
    }

    /** ExoPlayer's view of a project TrackOutput. */
    public static final class TrackOutputAdapter implements com.google.android.exoplayer2.extractor.TrackOutput {

        public final TrackOutput output;

        public TrackOutputAdapter(TrackOutput output) {
            this.output = output;
        }

        @Override
        public void format(Format format) {
            output.format(format);
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
                throws IOException {
            try {
                return output.sampleData((com.google.android.exoplayer2.extractor.ExtractorInput) input,
                        length, allowEndOfInput);
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            output.appendSampleData(data, length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            output.sampleMetadata(timeUs, flags, size, offset, cryptoData == null ? null
                    : new TrackOutput.EncryptionInfo(cryptoData.cryptoMode, cryptoData.encryptionKey,
                    cryptoData.encryptedBlocks, cryptoData.clearBlocks));
        }
    }
}
