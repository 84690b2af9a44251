/*
 * Declares one operation that combines any number of Source objects into a single Source.
 */
package com.app.mobile1;

public interface SourceMerger {
    Source merge(Source... sources);
}
