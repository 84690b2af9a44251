package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Picks a stream reader by sniffing the first page; the reader is kept and reused for all later
 * reads, seeks and setup.
 */
public class SniffingExtractor implements Extractor {
    public static final ExtractorsFactory FACTORY = () -> createExtractors();
    public StreamReader reader;
    public boolean initialized;
    public ExtractorOutput output;

    public static Extractor[] createExtractors() {
        return new Extractor[]{
                new SniffingExtractor()
        };
    }

    /**
     * Returns the same buffer object, not a copy, after calling setPosition(0) on it. Every detector in
     * tryDetect shares this one buffer.
     */
    public static ParsableByteArray rewind(ParsableByteArray oldBuffer) {
        ParsableByteArray newBuffer = oldBuffer;
        newBuffer.setPosition(0);
        return newBuffer;
    }

    public SniffingExtractor() {
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek before any reader is detected does nothing.
        if(this.reader != null) {
            this.reader.seek(position, timeUs);
        }
    }

    public final boolean tryDetect(ExtractorInput input) throws IOException, InterruptedException {
        OggPageHeader oggSeeker = new OggPageHeader();
        if(oggSeeker.populate(input, true) && (oggSeeker.type & 2) == 2) {
            // Reads at most 8 bytes. For example, a body of 30 bytes reads 8 and one of 5 reads 5.
            int pageSize = Math.min(oggSeeker.bodySize, 8);
            ParsableByteArray scratch = new ParsableByteArray(pageSize);
            input.peekFully(scratch.getData(), 0, pageSize);
            // Checks run in a fixed order (Flac, Vorbis, Adts) and the first match wins.
            // Reordering them changes which reader claims an ambiguous header.
            if(FlacReader.verifyBitstreamType(rewind(scratch))) {
                this.reader = new FlacReader();
            } else if(VorbisAudioReader.isIdentificationHeader(rewind(scratch))) {
                this.reader = new VorbisAudioReader();
            } else {
                if(!AdtsReader.verifyBitstreamType(rewind(scratch))) {
                    return false;
                }
                this.reader = new AdtsReader();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        // A DataIOException during sniffing means "not this format". Other IOExceptions still
        // propagate.
        try {
            return this.tryDetect(input);
        } catch(DataIOException e) {
            return false;
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput input, TimestampHolder seekPosition) throws IOException, InterruptedException {
        // Detection runs here if sniff was never called or failed. Failing it aborts reading with
        // DataIOException.
        if(this.reader == null) {
            if(!this.tryDetect(input)) {
                throw new DataIOException("Failed to determine bitstream type");
            }

            input.resetPeekPosition();
        }

        // Runs once, on the first read call, after reader is set. Output must have been supplied via
        // init first.
        if(!this.initialized) {
            TrackOutput trackOutput = this.output.track(0, 1);
            this.output.endTracks();
            this.reader.init(this.output, trackOutput);
            this.initialized = true;
        }

        return this.reader.read(input, seekPosition);
    }

    @Override
    public void release() {
    }
}
