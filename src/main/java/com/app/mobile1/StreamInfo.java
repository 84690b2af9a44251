package com.app.mobile1;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class StreamInfo {

  /** A label for the stream, or null if not known. */
  @Nullable
  public final String label;

  /** The duration of the stream. */
  public final long durationUs;

  /** The track groups in the stream. */
  public final List<ResultGroup> tracks;

  /** Attachments in the stream. */
  public final List<Attachment> attachments;

  /**
   * @param label See {@link #label}.
   * @param durationUs See {@link #durationUs}.
   * @param tracks See {@link #tracks}.
   * @param attachments See {@link #attachments}.
   */
  public StreamInfo(
          @Nullable String label,
          long durationUs,
          List<ResultGroup> tracks,
          List<Attachment> attachments) {
    this.label = label;
    this.durationUs = durationUs;
    // unmodifiableList wraps the caller's list rather than copying it, so later changes to that
    // list still show through. A null list throws NullPointerException here.
    this.tracks = Collections.unmodifiableList(tracks);
    this.attachments = Collections.unmodifiableList(attachments);
  }

  /**
   * Returns the index of the first track in {@link #tracks} whose {@link
   * ResultGroup#pageSize} matches the {@code pageSize}, or -1 if there is no such track
   * group.
   */
  public int indexOfTrack(int pageSize) {
    // Linear scan. With duplicate page sizes the lowest index wins, and an empty list gives -1.
    for (int i = 0; i < tracks.size(); i++) {
      if (tracks.get(i).pageSize == pageSize) {
        return i;
      }
    }
    return -1;
  }
}
