/*
 * Mutable pair of a caught exception and a message, with a getter only for the message.
 */
package com.app.mobile1;

public class ErrorInfo {
    public Exception error;
    public String message;

    public String getMessage() {
        return message;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
