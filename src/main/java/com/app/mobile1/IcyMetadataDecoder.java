/*
 * decode reads the input buffer's bytes from index 0 up to its limit as UTF-8 and passes the text
 * to parseMetadata. parseMetadata scans the pairs, keeps only the stream title and stream URL, and
 * wraps them with the raw bytes in a single IcyInfo.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Ascii;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes ICY metadata of the form key='value'; into {@link IcyInfo}.
 */
public final class IcyMetadataDecoder implements MetadataDecoder {

    /**
     * The lazy groups end each pair at the first "';", so a value cannot contain that sequence.
     * DOTALL lets keys and values span newlines.
     */
    public static final Pattern keyValuePattern = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    @Override
    public Metadata decode(MetadataInputBuffer metadataInput) {
        ByteBuffer buffer = metadataInput.data;
        return parseMetadata(Util.fromUtf8Bytes(buffer.array(), 0, buffer.limit()));
    }

    @VisibleForTesting
    public Metadata parseMetadata(String metadataString) {
        int pos = 0;
        String currentStreamTitle = null;
        String currentStreamUrl = null;
        Matcher matcher = keyValuePattern.matcher(metadataString);
        // Each search restarts at the end of the previous match, and text that does not fit the
        // pattern is skipped.
        while (matcher.find(pos)) {
            // Keys are lowercased, so "StreamTitle" and "STREAMTITLE" both match; other keys are
            // ignored.
            String key = Ascii.toLowerCase(matcher.group(1));
            String value = matcher.group(2);
            switch (key) {
                case "streamtitle":
                    // A repeated key overwrites the earlier value, so the last one wins.
                    currentStreamTitle = value;
                    break;
                case "streamurl":
                    currentStreamUrl = value;
                    break;
            }
            pos = matcher.end();
        }
        // A key that never appeared leaves its field null. The raw bytes are re-encoded from the
        // decoded string.
        return new Metadata(new IcyInfo(Util.getUtf8Bytes(metadataString), currentStreamTitle, currentStreamUrl));
    }
}
