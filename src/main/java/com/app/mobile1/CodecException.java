/*
 * Checked exception built from a cause, a message, or a message with a cause.
 */
package com.app.mobile1;

public class CodecException extends Exception {
    public CodecException(Exception e) {
        super(e);
    }

    public CodecException(String detailMessage) {
        super(detailMessage);
    }

    public CodecException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
