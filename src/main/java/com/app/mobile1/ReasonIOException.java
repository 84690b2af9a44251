package com.app.mobile1;

import java.io.IOException;

public final class ReasonIOException extends IOException {
    public final int reason;

    /**
     * Carries no message, so the cause can only be read from the reason code.
     */
    public ReasonIOException(int reason) {
        this.reason = reason;
    }
}
