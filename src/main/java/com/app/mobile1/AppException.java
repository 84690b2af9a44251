/*
 * Checked exception that carries only a message string.
 */
package com.app.mobile1;

public final class AppException extends Exception{

    public AppException(String message) {
        super(message);
    }

}
