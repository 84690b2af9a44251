package com.app.mobile1;

/**
 * Thrown when a code was found but its content does not follow the format's rules. One shared
 * instance.
 */
public final class FormatException extends ReaderException {
    public static final FormatException instance = new FormatException();

    public static FormatException getFormatInstance() {
        return instance;
    }
}
