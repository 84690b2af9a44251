package com.app.mobile1;

public class SequenceStep {
    public void advance() { }
}
