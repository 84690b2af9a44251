/*
 * Wraps a stream that is expected to deliver a known number of bytes, and counts the bytes read
 * through it. If the wrapped stream reaches end of input before that count, the read throws an
 * IOException naming both numbers instead of returning -1. Single-byte reads turn their result
 * into 1 or -1, so both read paths share the check in onBytesRead.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  @NonNull
  public static InputStream wrap(
          @NonNull InputStream inputStream, long expectedLength) {
    return new ExpectedLengthInputStream(inputStream, expectedLength);
  }

  public ExpectedLengthInputStream(@NonNull InputStream inputStream, long expectedLength) {
    super(inputStream);
    this.expectedLength = expectedLength;
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and what the wrapped stream says is
    // available. The difference is a long narrowed to int.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int read = super.read();
    onBytesRead(read >= 0 ? 1 : -1);
    return read;
  }

  @Override
  public int read(byte[] b) throws IOException {
    return read(b, /*off=*/ 0, b.length);
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    return onBytesRead(super.read(buffer, byteOffset, byteCount));
  }

  public final int onBytesRead(int read) throws IOException {
    // Only an end-of-input result fails, and only while bytes are still owed. For example, with
    // 100 expected and 60 read, a -1 from the wrapped stream throws, while 40 more bytes followed
    // by -1 returns -1.
    if (read >= 0) {
      bytesRead += read;
    } else if (expectedLength - bytesRead > 0) {
      throw new IOException(
              "Failed to read all expected data"
                      + ", expected: "
                      + expectedLength
                      + ", but read: "
                      + bytesRead);
    }
    return read;
  }
}
