package com.app.mobile1;

public class SlotPolicy {
    public void match() { }
    public void negotiate() { }
}
