package com.app.mobile1;

public class NoopRound {
    public void play() { }
}
