package com.app.mobile1;

public class SlotOption {
    public void choose() { }
}
