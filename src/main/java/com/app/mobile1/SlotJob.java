package com.app.mobile1;

public class SlotJob {
    public void complete() { }
}
