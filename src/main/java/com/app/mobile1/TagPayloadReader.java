package com.app.mobile1;

import com.google.android.exoplayer2.ParserException;

/**
 * Reads the payload of one kind of FLV tag into its track output.
 */
public abstract class TagPayloadReader {

  public final TrackOutput output;

  public TagPayloadReader(TrackOutput output) {
    this.output = output;
  }

  /**
   * Parses the tag header and, when it says so, the payload. Returns whether the payload was
   * consumed.
   */
  public final boolean consume(ByteReader data, long timeUs) throws ParserException {
    return parseHeader(data) && parsePayload(data, timeUs);
  }

  /** Returns whether the payload that follows should be parsed. */
  public abstract boolean parseHeader(ByteReader data) throws ParserException;

  public abstract boolean parsePayload(ByteReader data, long timeUs) throws ParserException;
}
