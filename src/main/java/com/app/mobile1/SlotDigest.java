package com.app.mobile1;

public class SlotDigest {
    public void compute() { }
}
