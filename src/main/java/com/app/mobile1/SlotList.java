package com.app.mobile1;

public class SlotList {
    public void keepAll() { }
}
