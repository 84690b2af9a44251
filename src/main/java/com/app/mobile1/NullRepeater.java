package com.app.mobile1;

public class NullRepeater {
    public void repeat() { }
}
