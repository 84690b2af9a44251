/*
 * Adapts an ExoPlayer DataSource to InputStream, opening it for the stored DataSpec on the first
 * read or on an explicit open, and counting the bytes delivered. The opened and closed flags make
 * open and close run at most once, and reads after close fail.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import androidx.annotation.NonNull;

import java.io.IOException;
import com.google.android.exoplayer2.util.Assertions;
import java.io.InputStream;

public final class LazyOpenInputStream extends InputStream {
  public final DataSource dataFetcher;
  public final DataSpec dataSpec;
  public final byte[] singleByteBuffer;
  public boolean opened = false;
  public boolean closed = false;
  public long bytesRead;

  public LazyOpenInputStream(DataSource dataFetcher, DataSpec dataSpec) {
    this.dataFetcher = dataFetcher;
    this.dataSpec = dataSpec;
    this.singleByteBuffer = new byte[1];
  }

  public final void open() throws IOException {
    if (!opened) {
      dataFetcher.open(dataSpec);
      opened = true;
    }
  }

  @Override
  public void close() throws IOException {
    if (!closed) {
      dataFetcher.close();
      closed = true;
    }
  }

  /**
   * Opens the underlying source now instead of on the first read.
   */
  public void openIfNeeded() throws IOException {
    open();
  }

  @Override
  public int read() throws IOException {
    // Masks the byte with 0xFF so a stored -1 comes back as 255, leaving only the end-of-input
    // result negative.
    return read(singleByteBuffer) != -1 ? singleByteBuffer[0] & 0xFF : -1;
  }

  @Override
  public int read(@NonNull byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    // Throws IllegalStateException once close has run; open does nothing after its first call.
    Assertions.checkState(!closed);
    open();
    int read = dataFetcher.read(buffer, byteOffset, byteCount);
    // End of input returns -1 without adding to bytesRead.
    if (read == -1) {
      return -1;
    } else {
      bytesRead += read;
      return read;
    }
  }
}
