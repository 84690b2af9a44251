/*
 * A unit of I/O work that may throw IOException.
 */
package com.app.mobile1;

import java.io.IOException;

public interface IoTask {
    void execute() throws IOException;
}
