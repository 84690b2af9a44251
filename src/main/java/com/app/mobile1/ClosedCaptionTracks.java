/*
 * Turns a list of closed-caption formats into extractor outputs and forwards caption SEI data to
 * them. createTracks must run first, filling the array with one output per format in the same
 * order; consume then hands each SEI buffer and its timestamp to SeiCaptionParser along with those
 * outputs.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

/** Wrapper around an {@link TrackOutput} that handles forwarding closed caption data. */
public final class ClosedCaptionTracks {
    public final List<Format> formats;
    public final TrackOutput[] tracks;

    public ClosedCaptionTracks(List<Format> formats) {
        this.formats = formats;
        // Slots stay null until createTracks fills them.
        tracks = new TrackOutput[formats.size()];
    }

    public void consume(long presentationTimeUs, ParsableByteArray seiBuffer) {
        SeiCaptionParser.consumeSeiMessages(
                presentationTimeUs, seiBuffer, tracks);
    }

    /**
     * Generates {@link Format Formats} & {@link TrackOutput}.
     */
    public void createTracks(ExtractorOutput extractorOutput, MediaSourceOwner.Range idGenerator) {
        for (int i = 0; i < tracks.length; i++) {
            // A new id for every output, so each output gets its own track.
            idGenerator.generateNewId();

            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(),
                    3);
            Format format = formats.get(i);
            String mimeType = format.sampleMimeType;
            // Only CEA-608 and CEA-708 caption types are accepted; anything else throws
            // IllegalArgumentException before the track is stored.
            Assertions.checkArgument(
                    "application/cea-608".equals(mimeType)
                            || "application/cea-708".equals(mimeType),
                    "Invalid closed caption mime type provided: " + mimeType);
            // A format without its own id takes the generator's current one.
            String formatId = format.id != null ? format.id : idGenerator.getFormatId();
            output.format(
                    Format.createTextSampleFormat(
                            formatId,
                            mimeType,
                            format.selectionFlags,
                            format.language,
                            format.accessibilityChannel,
                            Long.MAX_VALUE,
                            format.initializationData));
            tracks[i] = output;
        }
    }
}
