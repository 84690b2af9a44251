/*
 * Checked exception that carries only a message string.
 */
package com.app.mobile1;

public class CliParseException extends Exception {
    public CliParseException(String message) {
        super(message);
    }

}
