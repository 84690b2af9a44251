package com.app.mobile1;

public class DelayLoop {
    public void loop() { }
}
