/*
 * Contract for a container extractor: sniff tests the input's format, init receives the output,
 * read consumes input, seek repositions and release frees resources.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public interface Extractor {
  void seek(long position, long timeUs);
  boolean sniff(ExtractorInput input) throws IOException, InterruptedException;
  int read(ExtractorInput input, TimestampHolder seekPosition)
      throws IOException, InterruptedException;
  void init(ExtractorOutput output);
  void release();
}
