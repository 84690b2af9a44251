package com.app.mobile1;

/**
 * Base of the exceptions thrown when a barcode can't be read. The subclasses share one instance
 * each, so no stack trace is filled in.
 */
public abstract class ReaderException extends Exception {

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
