/*
 * Abstract base holding four public, unvalidated millisecond long fields for subclasses.
 */
package com.app.mobile1;

public abstract class AbstractTimeSpan {

    public long durationMs;
    public long offsetMs;
    public long startMs;
    public long endMs;

}
