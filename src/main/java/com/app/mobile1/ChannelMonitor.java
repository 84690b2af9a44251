package com.app.mobile1;

/**
 * A step of the call chains that the privacy screen runs; it has no work of its own.
 */
public class ChannelMonitor {

    public void check() {
    }

    public void checkChannels() {
    }

    public void monitor() {
    }

    public void monitorChannel() {
    }

    public void poll() {
    }

    public void pollChannels() {
    }

    public void stop() {
    }
}
