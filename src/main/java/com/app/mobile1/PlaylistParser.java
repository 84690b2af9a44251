package com.app.mobile1;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses an HLS M3U8 document: a multivariant playlist when it lists variant streams
 * (#EXT-X-STREAM-INF), else a media playlist of segments. A media playlist inherits independent
 * segments from the multivariant playlist it was given.
 */
public final class PlaylistParser implements UriDataLoader.Parser<BasePlaylist> {

    private static final String PLAYLIST_HEADER = "#EXTM3U";
    private static final String TAG_STREAM_INF = "#EXT-X-STREAM-INF:";
    private static final String TAG_INDEPENDENT_SEGMENTS = "#EXT-X-INDEPENDENT-SEGMENTS";

    public final MultivariantPlaylist multivariantPlaylist;

    public PlaylistParser() {
        this(MultivariantPlaylist.EMPTY);
    }

    public PlaylistParser(MultivariantPlaylist multivariantPlaylist) {
        this.multivariantPlaylist = multivariantPlaylist;
    }

    @Override
    public BasePlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        List<String> lines = new ArrayList<>();
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        if (lines.isEmpty() || !lines.get(0).startsWith(PLAYLIST_HEADER)) {
            throw new ParserException("Input does not start with the #EXTM3U header.");
        }
        for (String playlistLine : lines) {
            if (playlistLine.startsWith(TAG_STREAM_INF)) {
                return parseMultivariantPlaylist(lines, uri.toString());
            }
        }
        return parseMediaPlaylist(lines, uri.toString());
    }

    public static MultivariantPlaylist parseMultivariantPlaylist(List<String> lines, String baseUri) {
        List<String> tags = new ArrayList<>();
        List<MultivariantPlaylist.Variant> variants = new ArrayList<>();
        boolean hasIndependentSegments = false;
        String streamInf = null;
        for (String line : lines) {
            if (line.startsWith("#EXT")) {
                tags.add(line);
            }
            if (line.equals(TAG_INDEPENDENT_SEGMENTS)) {
                hasIndependentSegments = true;
            } else if (line.startsWith(TAG_STREAM_INF)) {
                streamInf = line;
            } else if (streamInf != null && !line.startsWith("#")) {
                // The URI line after #EXT-X-STREAM-INF is the variant it describes.
                int width = Format.NO_VALUE;
                int height = Format.NO_VALUE;
                String resolution = attribute(streamInf, "RESOLUTION");
                if (resolution != null) {
                    String[] size = resolution.split("x");
                    width = Integer.parseInt(size[0]);
                    height = Integer.parseInt(size[1]);
                }
                String bandwidth = attribute(streamInf, "BANDWIDTH");
                Format format = Format.createVideoContainerFormat(Integer.toString(variants.size()), null,
                        "application/x-mpegURL", null, attribute(streamInf, "CODECS"), null,
                        bandwidth != null ? Integer.parseInt(bandwidth) : Format.NO_VALUE, width, height,
                        Format.NO_VALUE, null, 0, 0);
                variants.add(new MultivariantPlaylist.Variant(UriUtil.resolveToUri(baseUri, line), format,
                        null, attribute(streamInf, "AUDIO"), attribute(streamInf, "SUBTITLES"),
                        attribute(streamInf, "CLOSED-CAPTIONS")));
                streamInf = null;
            }
        }
        return new MultivariantPlaylist(baseUri, tags, variants, Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, null,
                hasIndependentSegments, Collections.emptyMap(), Collections.emptyList());
    }

    public MediaPlaylist parseMediaPlaylist(List<String> lines, String baseUri) {
        List<String> tags = new ArrayList<>();
        List<MediaPlaylist.Segment> segments = new ArrayList<>();
        int playlistType = 0;
        long startOffsetUs = C.TIME_UNSET;
        long mediaSequence = 0;
        int version = 1;
        long targetDurationUs = C.TIME_UNSET;
        boolean hasIndependentSegments = multivariantPlaylist.hasIndependentSegments;
        boolean hasEndTag = false;
        boolean hasDiscontinuitySequence = false;
        int discontinuitySequence = 0;

        long segmentDurationUs = 0;
        String segmentTitle = "";
        int relativeDiscontinuitySequence = 0;
        long segmentStartTimeUs = 0;
        long segmentMediaSequence = 0;
        long byteRangeOffset = 0;
        long byteRangeLength = C.LENGTH_UNSET;
        String encryptionKeyUri = null;
        String encryptionIv = null;
        for (String line : lines) {
            if (line.startsWith("#EXT")) {
                tags.add(line);
            }
            if (line.startsWith("#EXT-X-PLAYLIST-TYPE:")) {
                String type = value(line);
                playlistType = "VOD".equals(type) ? 1 : "EVENT".equals(type) ? 2 : 0;
            } else if (line.startsWith("#EXT-X-START:")) {
                startOffsetUs = (long) (Double.parseDouble(attribute(line, "TIME-OFFSET")) * C.MICROS_PER_SECOND);
            } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                targetDurationUs = Integer.parseInt(value(line)) * C.MICROS_PER_SECOND;
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                mediaSequence = Long.parseLong(value(line));
                segmentMediaSequence = mediaSequence;
            } else if (line.startsWith("#EXT-X-VERSION:")) {
                version = Integer.parseInt(value(line));
            } else if (line.startsWith("#EXT-X-DISCONTINUITY-SEQUENCE:")) {
                hasDiscontinuitySequence = true;
                discontinuitySequence = Integer.parseInt(value(line));
            } else if (line.equals("#EXT-X-DISCONTINUITY")) {
                relativeDiscontinuitySequence++;
            } else if (line.startsWith("#EXTINF:")) {
                String info = value(line);
                int comma = info.indexOf(',');
                segmentDurationUs = (long) (Double.parseDouble(comma < 0 ? info : info.substring(0, comma))
                        * C.MICROS_PER_SECOND);
                segmentTitle = comma < 0 ? "" : info.substring(comma + 1);
            } else if (line.startsWith("#EXT-X-BYTERANGE:")) {
                // LENGTH[@OFFSET]; without an offset the range follows the previous one.
                String[] range = value(line).split("@");
                byteRangeLength = Long.parseLong(range[0]);
                if (range.length > 1) {
                    byteRangeOffset = Long.parseLong(range[1]);
                }
            } else if (line.startsWith("#EXT-X-KEY:")) {
                if ("NONE".equals(attribute(line, "METHOD"))) {
                    encryptionKeyUri = null;
                    encryptionIv = null;
                } else {
                    encryptionKeyUri = attribute(line, "URI");
                    encryptionIv = attribute(line, "IV");
                }
            } else if (line.equals(TAG_INDEPENDENT_SEGMENTS)) {
                hasIndependentSegments = true;
            } else if (line.equals("#EXT-X-ENDLIST")) {
                hasEndTag = true;
            } else if (!line.startsWith("#")) {
                // Without an IV attribute, the segment's media sequence number is its IV.
                String segmentIv = encryptionKeyUri == null ? null
                        : encryptionIv != null ? encryptionIv : Long.toHexString(segmentMediaSequence);
                segments.add(new MediaPlaylist.Segment(line, null, segmentTitle, segmentDurationUs,
                        relativeDiscontinuitySequence, segmentStartTimeUs, null, encryptionKeyUri,
                        segmentIv, byteRangeOffset, byteRangeLength, false));
                segmentStartTimeUs += segmentDurationUs;
                segmentMediaSequence++;
                if (byteRangeLength != C.LENGTH_UNSET) {
                    byteRangeOffset += byteRangeLength;
                }
                byteRangeLength = C.LENGTH_UNSET;
                segmentDurationUs = 0;
                segmentTitle = "";
            }
        }
        return new MediaPlaylist(playlistType, baseUri, tags, startOffsetUs, 0, hasDiscontinuitySequence,
                discontinuitySequence, mediaSequence, version, targetDurationUs, hasIndependentSegments,
                hasEndTag, false, null, segments);
    }

    /** The text after the tag's colon. */
    private static String value(String line) {
        return line.substring(line.indexOf(':') + 1);
    }

    /** The value of NAME=value or NAME="value" in a tag's attribute list, or null. */
    @Nullable
    private static String attribute(String line, String name) {
        Matcher matcher = Pattern.compile("(?:^|[:,])" + name + "=(\"[^\"]*\"|[^,]*)").matcher(line);
        if (!matcher.find()) {
            return null;
        }
        String value = matcher.group(1);
        return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
    }
}
