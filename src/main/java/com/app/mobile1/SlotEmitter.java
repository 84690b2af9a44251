package com.app.mobile1;

public class SlotEmitter {
    public void emit() { }
}
