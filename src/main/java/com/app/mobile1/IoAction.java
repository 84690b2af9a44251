/*
 * Abstracts a closeable action; NoOpIoAction implements close with an empty body, so it never
 * throws.
 */
package com.app.mobile1;

import java.io.IOException;

public interface IoAction {
    void close() throws IOException;

    final class NoOpIoAction implements IoAction {

        @Override
        public void close() throws IOException {

        }
    }
}
