/*
 * Abstract base that gives subclasses a public millisecond time field.
 */
package com.app.mobile1;

public abstract class TimestampedBase {

    public long timeMillis;
}
