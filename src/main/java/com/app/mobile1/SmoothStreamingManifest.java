/*
 * Holds a parsed Smooth Streaming manifest: overall timing, optional protection data, and one
 * StreamElement per stream. The convenience constructors convert times from timescale units into
 * microseconds, so all stored times except the raw chunk start list are in microseconds.
 * StreamElement finds chunks by time and builds chunk URLs from a template. copy keeps only the
 * tracks named by stream keys, and the result shares timing and protection data with this
 * manifest.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.offline.FilterableManifest;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class SmoothStreamingManifest implements FilterableManifest<SmoothStreamingManifest> {

/**
 * Describes one stream with its formats and chunk timeline. Microsecond start times are used for
 * lookups, while the raw start times are kept for URL building.
 */
public static class StreamElement {

  public final int chunkCount;
  public final long[] chunkStartTimesUs;
  public final String subType;
  public final long durationUs;
  public final String language;
  public final int maxHeight;
  public final int displayHeight;
  public final Format[] formats;
  public final String name;
  public final int maxWidth;
  public final int type;
  public final int qualityLevels;
  public final String baseUrl;
  public final String urlTemplate;
  public final List<Long> startTimes;
  public final long timescale;

  public StreamElement(
      String baseUrl,
      String urlTemplate,
      int type,
      String subType,
      long timescale,
      String name,
      int qualityLevels,
      int maxWidth,
      int maxHeight,
      int displayHeight,
      String language,
      Format[] formats,
      List<Long> chunkStartTimes,
      long lastChunkDuration) {
    // Times are scaled by 1,000,000 / timescale. With a timescale of 10,000,000, a start time of
    // 20,000,000 becomes 2,000,000 microseconds.
    this(
        baseUrl,
        urlTemplate,
        type,
        subType,
        timescale,
        name,
        qualityLevels,
        maxWidth,
        maxHeight,
        displayHeight,
        language,
        formats,
        chunkStartTimes,
        Util.scaleLargeTimestamps(chunkStartTimes, 1000000, timescale),
        Util.scaleLargeTimestamp(lastChunkDuration, 1000000, timescale));
  }

  public StreamElement(
      String baseUrl,
      String urlTemplate,
      int type,
      String subType,
      long timescale,
      String name,
      int qualityLevels,
      int maxWidth,
      int maxHeight,
      int displayHeight,
      String language,
      Format[] formats,
      List<Long> chunkStartTimes,
      long[] chunkStartTimesUs,
      long lastChunkDurationUs) {
    this.baseUrl = baseUrl;
    this.urlTemplate = urlTemplate;
    this.type = type;
    this.subType = subType;
    this.timescale = timescale;
    this.name = name;
    this.qualityLevels = qualityLevels;
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
    this.displayHeight = displayHeight;
    this.language = language;
    this.formats = formats;
    startTimes = chunkStartTimes;
    this.chunkStartTimesUs = chunkStartTimesUs;
    durationUs = lastChunkDurationUs;
    // The chunk count comes from the raw start time list, so that list and the microsecond array
    // must be the same length.
    chunkCount = chunkStartTimes.size();
  }

  /**
   * Builds a copy that differs only in its formats. The timing lists are shared with the original,
   * not copied.
   */
  public StreamElement copyWithFormats(Format[] formats) {
    return new StreamElement(
        baseUrl,
        urlTemplate,
        type,
        subType,
        timescale,
        name,
        qualityLevels,
        maxWidth,
        maxHeight,
        displayHeight,
        language,
        formats,
        startTimes,
        chunkStartTimesUs,
        durationUs);
  }

  /**
   * The search gives the last chunk that starts at or before timeUs, and clamps to 0 for earlier
   * times. With starts of 0, 2 and 4 seconds, a time of 3 seconds gives chunk 1.
   */
  public int getChunkIndex(long timeUs) {
    return Util.binarySearchFloor(chunkStartTimesUs, timeUs, true, true);
  }


  public long getStartTimeUs(int chunkIndex) {
    return chunkStartTimesUs[chunkIndex];
  }


  /**
   * Every chunk but the last runs until the next chunk starts. The last chunk uses the duration
   * passed at construction.
   */
  public long getChunkDurationUs(int chunkIndex) {
    return chunkIndex == chunkCount - 1
        ? durationUs
        : (chunkStartTimesUs[chunkIndex + 1] - chunkStartTimesUs[chunkIndex]);
  }


  /**
   * The track index picks a format whose bitrate fills the template. The chunk's raw start time in
   * timescale units, not microseconds, fills the start time placeholder.
   */
  public Uri buildChunkUri(int trackIndex, int chunkIndex) {
    Assertions.checkState(formats != null);
    Assertions.checkState(startTimes != null);
    Assertions.checkState(chunkIndex < startTimes.size());
    String trackIndexString = Integer.toString(formats[trackIndex].bitrate);
    String chunkIndexString = startTimes.get(chunkIndex).toString();
    // Both spellings of each placeholder are replaced, and the filled template is resolved against
    // the base URL.
    return UriUtil.resolveToUri(
        baseUrl,
        urlTemplate
            .replace("{bitrate}", trackIndexString)
            .replace("{Bitrate}", trackIndexString)
            .replace("{start time}", chunkIndexString)
            .replace("{start_time}", chunkIndexString));
  }
}

/**
 * Holds the protection system's UUID, its scheme data and the per-track encryption boxes.
 */
public static class ProtectionElement {


  public final UUID schemeUuid;


  public final byte[] schemeData;


  public final TrackEncryptionBox[] trackEncryptionBoxes;

  public ProtectionElement(UUID uuid, byte[] schemeData, TrackEncryptionBox[] trackEncryptionBoxes) {
    schemeUuid = uuid;
    this.schemeData = schemeData;
    this.trackEncryptionBoxes = trackEncryptionBoxes;
  }

}

public final int majorVersion;

public final int minorVersion;

/**
 * Holds microseconds despite its name; a 0 passed to the timescale constructor is stored as
 * C.TIME_UNSET.
 */
public final long duration;

public final long dvrWindowLength;

public final int lookAheadCount;

public final boolean isLive;

public final ProtectionElement protectionElement;

public final StreamElement[] streamElements;

/**
 * A duration or DVR window of 0 is stored as C.TIME_UNSET, and any other value is scaled to
 * microseconds. A duration of 50,000,000 with a timescale of 10,000,000 becomes 5,000,000.
 */
public SmoothStreamingManifest(int majorVersion, int minorVersion, long timescale, long duration,
                               long dvrWindowLength, int lookAheadCount, boolean isLive, ProtectionElement protectionElement,
                               StreamElement[] streamElements) {
  this(
      majorVersion,
      minorVersion,
      duration == 0 ? C.TIME_UNSET : Util.scaleLargeTimestamp(duration, 1000000, timescale),
      dvrWindowLength == 0 ? C.TIME_UNSET : Util.scaleLargeTimestamp(dvrWindowLength, 1000000, timescale),
      lookAheadCount,
      isLive,
      protectionElement,
      streamElements);
}

public SmoothStreamingManifest(int majorVersion, int minorVersion, long durationUs,
                               long dvrWindowLengthUs, int lookAheadCount, boolean isLive, ProtectionElement protectionElement,
                               StreamElement[] streamElements) {

  this.majorVersion = majorVersion;
  this.minorVersion = minorVersion;
  duration = durationUs;
  dvrWindowLength = dvrWindowLengthUs;
  this.lookAheadCount = lookAheadCount;
  this.isLive = isLive;
  this.protectionElement = protectionElement;
  this.streamElements = streamElements;
}

@Override
public final SmoothStreamingManifest copy(List<StreamKey> keys) {
  ArrayList<StreamKey> keysList = new ArrayList<>(keys);
  Collections.sort(keysList);
  List<StreamElement> copiedStreamElements = new ArrayList<>();
  List<Format> enabledFormats = new ArrayList<>();
  StreamElement currentElement = null;
  for (int i = 0; i < keysList.size(); i++) {
    StreamKey key = keysList.get(i);
    StreamElement streamElement = streamElements[key.groupIndex];
    // A change of stream element closes the previous group. Keys (0,1), (0,0) and (2,1) sort to
    // give element 0 with formats 0 and 1, then element 2 with format 1.
    if (streamElement != currentElement && currentElement != null) {
      copiedStreamElements.add(
          currentElement.copyWithFormats(enabledFormats.toArray(new Format[0])));
      enabledFormats.clear();
    }
    currentElement = streamElement;
    enabledFormats.add(currentElement.formats[key.trackIndex]);
  }
  // The last group is added after the loop. Elements no key names are dropped, and an empty key
  // list yields no stream elements.
  if (currentElement != null) {
    copiedStreamElements.add(currentElement.copyWithFormats(
        enabledFormats.toArray(new Format[0])));
  }
  return new SmoothStreamingManifest(
      majorVersion,
      minorVersion,
      duration,
      dvrWindowLength,
      lookAheadCount,
      isLive,
      protectionElement,
      copiedStreamElements.toArray(new StreamElement[0]));
}
}
