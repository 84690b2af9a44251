/*
 * Five constants naming buffer policies; no behavior is attached here.
 */
package com.app.mobile1;

public enum BufferPolicy {
    MISSING,

    ERROR,

    BUFFER,

    DROP,

    LATEST
}
