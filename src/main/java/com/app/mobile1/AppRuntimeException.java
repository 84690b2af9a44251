/*
 * Unchecked exception that carries only a message string.
 */
package com.app.mobile1;

public class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String msg) {
        super(msg);
    }
}
