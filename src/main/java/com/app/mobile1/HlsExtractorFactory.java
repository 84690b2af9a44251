package com.app.mobile1;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Makes the extractor for an HLS media segment, from its URI, format, response headers and a
 * sniff of its first bytes, or keeps the previous one.
 */
public interface HlsExtractorFactory {

    /** The extractor, and what it is: packed audio (timed by ID3) or reusable for the next segment. */
    final class Result {
        public final Extractor extractor;
        public final boolean isPackedAudioExtractor;
        public final boolean isReusable;

        public Result(Extractor extractor, boolean isPackedAudioExtractor, boolean isReusable) {
            this.extractor = extractor;
            this.isPackedAudioExtractor = isPackedAudioExtractor;
            this.isReusable = isReusable;
        }
    }

    Result createExtractor(@Nullable Extractor previousExtractor, Uri uri, Format format,
                           @Nullable List<Format> muxedCaptionFormats, @Nullable DrmInitData drmInitData,
                           PtsTimestampAdjuster timestampAdjuster, Map<String, List<String>> responseHeaders,
                           ExtractorInput sniffingExtractorInput) throws IOException, InterruptedException;
}
