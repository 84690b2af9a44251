package com.app.mobile1;

import java.io.IOException;

/**
 * Thrown when data read from a stream is not in the expected form.
 */
public class DataIOException extends IOException {

    public DataIOException(String message) {
        super(message);
    }
}
