/*
 * Reports how many processors the Java runtime currently says it can use.
 */
package com.app.mobile1;

public final class CpuUtils {
    public static int availableProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
