/*
 * A TrackOutput that keeps nothing: format and metadata calls are ignored and sample bytes are
 * skipped instead of stored, so an extractor can read through a track that has no consumer.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.EOFException;
import java.io.IOException;

public final class DummyTrackOutput implements TrackOutput {

  @Override
  public void format(Format format) {
    // Do nothing.
  }

  @Override
  public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException {
    // skip returns -1 at end of input. That -1 is handed back only when the caller allows end of
    // input; otherwise it becomes an EOFException. Any other count, possibly below length, is
    // returned as is.
    int bytesSkipped = input.skip(length);
    if (bytesSkipped == -1) {
      if (allowEndOfInput) {
        return -1;
      } else {
        throw new EOFException();
      }
    }
    return bytesSkipped;
  }

  @Override
  public void appendSampleData(ParsableByteArray buffer, int length) {
    buffer.skipBytes(length);
  }

  @Override
  public void sampleMetadata(
      long timeUs,
      int flags,
      int size,
      int offset,
      @Nullable EncryptionInfo cryptoData) {
    // Do nothing.
  }
}
