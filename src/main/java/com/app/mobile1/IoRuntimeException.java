/*
 * Unchecked wrapper that carries an IOException as its cause.
 */
package com.app.mobile1;

import java.io.IOException;

public class IoRuntimeException extends RuntimeException {
    public IoRuntimeException(IOException cause) {
        super(cause);
    }

}
