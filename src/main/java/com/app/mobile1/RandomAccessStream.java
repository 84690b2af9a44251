/*
 * Declares seekable byte-source operations: reading into a buffer, length, seek and close, each of
 * which can fail with VersionedException.
 */
package com.app.mobile1;

public interface RandomAccessStream {
    int read(byte[] buffer) throws VersionedException;
    long length() throws VersionedException;
    void seek(long position) throws VersionedException;
    void close() throws VersionedException;
}
