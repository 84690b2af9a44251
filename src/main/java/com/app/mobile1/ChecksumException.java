package com.app.mobile1;

/**
 * Thrown when a code was found and read but its error correction failed. One shared instance.
 */
public final class ChecksumException extends ReaderException {
    public static final ChecksumException instance = new ChecksumException();

    public static ChecksumException getInstance() {
        return instance;
    }

    public static ChecksumException getChecksumInstance() {
        return instance;
    }
}
