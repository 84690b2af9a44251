/*
 * Callback pair: one call per sample with a timestamp and value array, one call on flush.
 */
package com.app.mobile1;

public interface SensorListener {

    void onSample(long timestampMicros, float[] values);

    void onFlush();
}
