package com.app.mobile1;

public class SlotBuffer {
    public void refresh() { }
}
