/*
 * A checked IOException subtype that carries only a message, which may be null.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class DataIoException extends IOException {
    public DataIoException(@Nullable String message) {
        super(message);
    }

}
