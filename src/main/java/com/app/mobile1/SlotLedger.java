package com.app.mobile1;

public class SlotLedger {
    public void close() { }
    public void enter() { }
}
