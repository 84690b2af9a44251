package com.app.mobile1;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Respresents an HLS multivariant playlist.
 */
public final class MultivariantPlaylist extends BasePlaylist {

    /**
     * A rendition in a multivariant playlist.
     */
    public static final class Rendition {

        /**
         * The rendition's url, or null if absent.
         */
        @Nullable
        public final Uri url;
        /**
         * The format of the rendition.
         */
        public final Format format;
        /**
         * The group to which the rendition belongs.
         */
        public final String groupId;
        /**
         * The name of the rendition.
         */
        public final String name;

        /**
         * url may be null. addUris skips null rendition URLs.
         */
        public Rendition(@Nullable Uri url, Format format, String groupId, String name) {
            //存储 {@code url}
            this.url = url;
            this.format = format;

            this.groupId = groupId;
            this.name = name;

        }
    }

    /**
     * A variant in a multivariant playlist.
     */
    public static final class Variant {

        /**
         * The variant's url.
         */
        public final Uri url;
        public final Format format;
        /**
         * The video rendition group referenced by this variant, or {@code null}.
         */
        @Nullable
        public final String videoGroupId;
        /**
         * The audio rendition group referenced by this variant, or {@code null}.
         */
        @Nullable
        public final String audioGroupId;
        /**
         * The subtitle rendition group referenced by this variant, or {@code null}.
         */
        @Nullable
        public final String subtitleGroupId;
        /**
         * The caption rendition group referenced by this variant, or {@code null}.
         */
        @Nullable
        public final String captionGroupId;

        /**
         * url is not marked nullable, and collectUris adds variant URLs without a null check.
         */
        public Variant(
                Uri url,
                Format format,
                @Nullable String videoGroupId,
                @Nullable String audioGroupId,
                @Nullable String subtitleGroupId,
                @Nullable String captionGroupId) {
            // 存储 {@code url}
            this.url = url;
            this.format = format;
            this.videoGroupId = videoGroupId;
            this.audioGroupId = audioGroupId;
            this.subtitleGroupId = subtitleGroupId;
            this.captionGroupId = captionGroupId;
        }

        /**
         * Wraps a bare URL as a variant with an HLS container format and no rendition groups.
         * singleVariant relies on this when only one playlist URL is known.
         */
        public static Variant fromUri(Uri url) {
            Format f = Format.createContainerFormat(/* id= */ "0",
                    /* label= */ null,
                    "application/x-mpegURL", null, null,
                    Format.NO_VALUE,
                    /* selectionFlags= */ 0, /* roleFlags= */ 0, null);

            return new Variant(url, f,
                    /* videoGroupId= */ null,
                    /* audioGroupId= */ null,
                    /* subtitleGroupId= */ null,
                    /* closedCaptionGroupId= */ null);
        }

        /**
         * Copies every field except the format.
         */
        public Variant withFormat(Format format) {
            return new Variant(
                    url,
                    format,
                    videoGroupId,
                    audioGroupId,
                    subtitleGroupId,
                    captionGroupId);
        }

    }

    /**
     * A shared empty instance. Its lists are immutable, so it can be reused freely.
     */
    public static final MultivariantPlaylist EMPTY =
            new MultivariantPlaylist(
                    /* baseUri= */ "",
                    /* tags= */ Collections.emptyList(),
                    /* variants= */ Collections.emptyList(),
                    /* videos= */ Collections.emptyList(),
                    /* audios= */ Collections.emptyList(),
                    /* subtitles= */ Collections.emptyList(),
                    /* closedCaptions= */ Collections.emptyList(),
                    /* muxedAudioFormat= */ null,
                    /* muxedCaptionFormats= */ Collections.emptyList(),
                    /* hasIndependentSegments= */ false,
                    /* variableDefinitions= */ Collections.emptyMap(),
                    /* sessionKeyDrmInitData= */ Collections.emptyList());

    /**
     * The video renditions in the multivariant playlist.
     */
    public final List<Rendition> videoRenditions;
    /**
     * The audio renditions in the multivariant playlist.
     */
    public final List<Rendition> audioRenditions;
    /**
     * The subtitle renditions in the multivariant playlist.
     */
    public final List<Rendition> subtitleRenditions;
    /**
     * The closed caption renditions in the multivariant playlist.
     */
    public final List<Rendition> closedCaptionRenditions;

    /**
     * The variants in the multivariant playlist.
     */
    public final List<Variant> variants;


    /**
     * The format of the audio muxed in the variants. May be null if the playlist does not have
     * muxed audio.
     */
    @Nullable
    public final Format muxedAudioFormat;
    /**
     * The format of the closed captions declared by the playlist. May be empty if the playlist
     * explicitly declares no captions are available, or null if the playlist does not declare any
     * captions information.
     */
    @Nullable
    public final List<Format> muxedCaptionFormats;

    /**
     * DRM initialization data of the playlist.
     */
    public final List<DrmInitData> drmInitDataList;
    /**
     * Contains the variable definitions of the playlist.
     */
    public final Map<String, String> sessionKeyData;
    /**
     * Distinct URLs in order: variants first, then video, audio, subtitle and caption renditions.
     * A duplicate keeps its first position.
     */
    public final List<Uri> uris;

    public MultivariantPlaylist(
            String baseUrl,
            List<String> tags,
            List<Variant> variants,
            List<Rendition> videoRenditions,
            List<Rendition> audioRenditions,
            List<Rendition> subtitleRenditions,
            List<Rendition> closedCaptionRenditions,
            @Nullable Format muxedAudioFormat,
            @Nullable List<Format> muxedCaptionFormats,
            boolean hasIndependentSegments,
            Map<String, String> variableDefinitions,
            List<DrmInitData> sessionKeyDrmInitData) {
        super(baseUrl, tags, hasIndependentSegments);
        // Computed once from the arguments. The unmodifiable wrappers below are views, so later
        // changes to the passed lists show through the fields but not through uris.
        this.uris =
                Collections.unmodifiableList(
                        collectUris(variants, videoRenditions, audioRenditions, subtitleRenditions,
                                closedCaptionRenditions));

        this.variants = Collections.unmodifiableList(variants);
        this.audioRenditions = Collections.unmodifiableList(audioRenditions);
        this.videoRenditions = Collections.unmodifiableList(videoRenditions);
        this.subtitleRenditions = Collections.unmodifiableList(subtitleRenditions);
        this.closedCaptionRenditions = Collections.unmodifiableList(closedCaptionRenditions);
        this.muxedAudioFormat = muxedAudioFormat;
        this.muxedCaptionFormats =
                muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
        // sessionKeyData holds the variableDefinitions argument, and drmInitDataList holds
        // sessionKeyDrmInitData.
        this.sessionKeyData = Collections.unmodifiableMap(variableDefinitions);
        this.drmInitDataList = Collections.unmodifiableList(sessionKeyDrmInitData);
    }

    /**
     * contains is a linear scan, so the cost grows with the square of the URL count.
     */
    public static List<Uri> collectUris(
            List<Variant> variants,
            List<Rendition> videoRenditions,
            List<Rendition> audioRenditions,
            List<Rendition> subtitleRenditions,
            List<Rendition> closedCaptionRenditions) {
        List<Uri> uris = new ArrayList<Uri>();

        for (int i = 0; i < variants.size(); i++) {
            Uri uri = variants.get(i).url;
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
        addUris(videoRenditions, uris);
        addUris(audioRenditions, uris);
        addUris(subtitleRenditions, uris);
        addUris(closedCaptionRenditions, uris);

        return uris;
    }

    public static void addUris(List<Rendition> renditions, List<Uri> out) {
        for (int i = 0; i < renditions.size(); i++) {
            Uri uri = renditions.get(i).url;
            if (uri != null && !out.contains(uri)) {
                out.add(uri);
            }
        }
    }

    /**
     * Returns the instance resulting from filtering the variants and renditions in this playlist by
     * the provided {@code streamKeys}.
     */
    @Override
    public MultivariantPlaylist copy(List<StreamKey> streamKeys) {
        // Group index 0 selects variants, 1 audio renditions and 2 subtitle renditions. Video and
        // closed-caption renditions are always dropped, and keys with other group indices select
        // nothing.
        return new MultivariantPlaylist(
                baseUri,
                tags,
                filterByStreamKeys(variants, 0, streamKeys),
                /* videos= */ Collections.emptyList(),
                filterByStreamKeys(audioRenditions, 1, streamKeys),
                filterByStreamKeys(subtitleRenditions, 2, streamKeys),
                /* closedCaptions= */ Collections.emptyList(),
                muxedAudioFormat,
                muxedCaptionFormats,
                hasIndependentSegments,
                sessionKeyData,
                drmInitDataList);
    }

    /**
     * Keeps each item whose list index equals the trackIndex of a key with the given group. Output
     * follows source order, and repeated keys do not repeat items. Example: keys (0,2), (1,0),
     * (0,0) with group 0 over [a,b,c] give [a,c]. Capacity is sized by key count, not by the
     * result.
     */
    public static <T> List<T> filterByStreamKeys(List<T> variants, int streamKeyGroupIndex,
                                                 List<StreamKey> streamKeys) {
        List<T> filtered = new ArrayList<>(streamKeys.size());
        for (int i = 0; i < variants.size(); i++) {
            T variant = variants.get(i);
            for (int j = 0; j < streamKeys.size(); j++) {
                StreamKey streamKey = streamKeys.get(j);
                if (streamKey.groupIndex == streamKeyGroupIndex && streamKey.trackIndex == i) {
                    filtered.add(variant);
                    break;
                }
            }
        }
        return filtered;
    }

    /**
     * Creates a multivariant playlist with a single variant for the given {@code variantUrl}.
     *
     * @param variantUrl The variant url.
     * @return The multivariant playlist.
     */
    public static MultivariantPlaylist singleVariant(String variantUrl) {
        List<Variant> variants =
                Collections.singletonList(Variant.fromUri(Uri.parse(variantUrl)));

        // The base URI is null here, while EMPTY uses "". A null muxedCaptionFormats means no
        // caption information is declared, unlike an empty list.
        return new MultivariantPlaylist(/* baseUri= */ null,
                /* tags= */ Collections.emptyList(),
                /* variants= */ variants,
                /* videos= */ Collections.emptyList(),
                /* audios= */ Collections.emptyList(),
                /* subtitles= */ Collections.emptyList(),
                /* closedCaptions= */ Collections.emptyList(),
                /* muxedAudioFormat= */ null,
                /* muxedCaptionFormats= */ null,
                /* hasIndependentSegments= */ false,
                /* variableDefinitions= */ Collections.emptyMap(),
                /* sessionKeyDrmInitData= */ Collections.emptyList());
    }

}
