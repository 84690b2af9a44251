/*
 * Routes closed-caption data from SEI payloads into one output track per caption format.
 * initTracks must run before consume, since it is what fills captionTracks. consume reads a 9-byte
 * header and passes the rest to SeiCaptionParser only when every header field matches.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;

import java.util.List;

public final class ClosedCaptionExtractor {

    public final List<Format> formats;
    public final TrackOutput[] captionTracks;

    public ClosedCaptionExtractor(List<Format> formats) {
        this.formats = formats;
        captionTracks = new TrackOutput[formats.size()];
    }

    public void consume(long pesTimeUs, ParsableByteArray seiBuffer) {
        // The header is two 4-byte ints and one byte, 9 bytes in all. A shorter buffer is skipped
        // untouched.
        if (seiBuffer.bytesLeft() < 9) {
            return;
        }
        int country = seiBuffer.readInt();
        int provider = seiBuffer.readInt();
        int userIdentifier = seiBuffer.readUnsignedByte();
        // If any of the three fields does not match, the payload is dropped, with the read
        // position already 9 bytes further on.
        if (country == 434 && provider == SeiCaptionParser.userDataIdentifier
                && userIdentifier == 3) {
            SeiCaptionParser.sendCaptionData(pesTimeUs, seiBuffer, captionTracks);
        }
    }

    public void initTracks(ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
        // One track per entry in formats, in the same order, so captionTracks[i] always matches
        // formats.get(i).
        for (int i = 0; i < captionTracks.length; i++) {
            idGenerator.generateNewId();
            TrackOutput output2 = output.track(idGenerator.getTrackId(), 3);
            Format channelFormat = formats.get(i);
            String channelMimeType = channelFormat.sampleMimeType;
            // Only the CEA-608 and CEA-708 MIME types are accepted. Any other type, or null,
            // throws IllegalArgumentException and stops setting up the remaining tracks.
            Assertions.checkArgument(
                    "application/cea-608".equals(channelMimeType) || "application/cea-708".equals(channelMimeType),
                    "Invalid closed caption mime type provided: " + channelMimeType
            );
            // The new format takes its id from the generator and copies the selection flags,
            // language, accessibility channel and initialization data from the given format.
            Format format = Format.createTextSampleFormat(idGenerator.getFormatId(),
                    channelMimeType,
                    channelFormat.selectionFlags,
                    channelFormat.language,
                    channelFormat.accessibilityChannel,
                    Long.MAX_VALUE,
                    channelFormat.initializationData);
            output2.format(format);
            captionTracks[i] = output2;
        }
    }

}
