package com.app.mobile1;

/**
 * Thrown when no code could be found or read where one was looked for. One shared instance.
 */
public final class DecodeException extends ReaderException {
    public static final DecodeException instance = new DecodeException();

    public static DecodeException getInstance() {
        return instance;
    }

    public static DecodeException create() {
        return instance;
    }

    public static DecodeException newInstance() {
        return instance;
    }

    public static DecodeException notFound() {
        return instance;
    }
}
