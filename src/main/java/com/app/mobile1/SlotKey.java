package com.app.mobile1;

public class SlotKey {
    public void lookup() { }
}
