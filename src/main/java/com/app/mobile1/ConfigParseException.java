/*
 * Checked IOException subtype for configuration parse failures, offering the four usual
 * message-and-cause constructors.
 */
package com.app.mobile1;

import java.io.IOException;

public class ConfigParseException extends IOException {
    public ConfigParseException() {
    }

    public ConfigParseException(String message) {
        super(message);
    }

    public ConfigParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigParseException(Throwable cause) {
        super(cause);
    }
}
