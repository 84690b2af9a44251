package com.app.mobile1;

public class SlotHeader {
    public void hide() { }
}
