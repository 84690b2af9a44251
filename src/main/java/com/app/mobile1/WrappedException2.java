package com.app.mobile1;

/**
 * Unchecked wrapper. The wrapped exception is available as its cause.
 */
public final class WrappedException2 extends RuntimeException {

    /**
     * Creates a new wrapped exception.
     *
     * @param cause The exception to wrap.
     */
    public WrappedException2(Throwable cause) {
        super(cause);
    }

}
