package com.app.mobile1;

public class AnalyticsSink {
    public void drainSink() { }
    public void flush() { }
    public void flushEvents() { }
    public void flushSink() { }
    public void trackEvent() { }
}
