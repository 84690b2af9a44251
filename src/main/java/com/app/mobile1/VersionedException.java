package com.app.mobile1;

/**
 * A failure of the cached data sources and streams.
 */
public class VersionedException extends Exception {

    public VersionedException(String message) {
        super(message);
    }

    public VersionedException(String message, Throwable cause) {
        super(message, cause);
    }

    public VersionedException(Throwable cause) {
        super(cause);
    }
}
