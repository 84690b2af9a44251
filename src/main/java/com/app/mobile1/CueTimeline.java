package com.app.mobile1;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CueTimeline implements Subtitle {

  public final Map<String, Region2> regions;
  public final Map<String, Style> styles;
  public final Map<String, String> styleNames;
  public final HtmlNode root;
  public final long[] eventTimes;

  /**
   * @param root The root node.
   * @param regions A map of region names to {@link Region2}.
   * @param styles A map of styles.
   * @param styleNames A map of style names.
   */
  public CueTimeline(HtmlNode root, Map<String, Region2> regions,
      Map<String, Style> styles, Map<String, String> styleNames) {
    this.root = root;
    this.styles = styles;
    this.styleNames = styleNames;
    // Regions are wrapped read-only, and null becomes an empty map. Styles and style names are
    // kept as given.
    this.regions =
        regions != null ? Collections.unmodifiableMap(regions) : Collections.<String, Region2>emptyMap();
    // Event times are taken from the root once, at construction.
    this.eventTimes = root.getTimestamps();
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    int index = com.google.android.exoplayer2.util.Util.binarySearchCeil(eventTimes, timeUs, false, false);
    // An index equal to eventTimes.length means no event follows timeUs, which is reported as -1.
    return index < eventTimes.length ? index : -1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return root.buildCues(timeUs, regions, styles, styleNames);
  }

  @Override
  public long getEventTime(int index) {
    return eventTimes[index];
  }

  @Override
  public int getEventTimeCount() {
    return eventTimes.length;
  }

}
