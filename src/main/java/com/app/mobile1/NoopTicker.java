package com.app.mobile1;

public class NoopTicker {
    public void tick() { }
}
