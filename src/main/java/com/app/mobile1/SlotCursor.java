package com.app.mobile1;

public class SlotCursor {
    public void advance() { }
    public void move() { }
}
