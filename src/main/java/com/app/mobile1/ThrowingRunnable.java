/*
 * A run action that, unlike Runnable, may throw a checked Exception.
 */
package com.app.mobile1;

public interface ThrowingRunnable {
    public void run() throws Exception;
}
