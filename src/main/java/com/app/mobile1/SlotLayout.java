package com.app.mobile1;

public class SlotLayout {
    public void invalidate() { }
    public void measure() { }
}
