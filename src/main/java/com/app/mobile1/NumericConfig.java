package com.app.mobile1;

public class NumericConfig {
    public void flushQueue() { }
    public void noOp() { }
    public void validateSamples() { }
    public void warmUp() { }
}
