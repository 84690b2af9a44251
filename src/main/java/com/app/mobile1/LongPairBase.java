package com.app.mobile1;

/**
 * One entry of an ELF dynamic section: its tag (first) and its value (second).
 */
public abstract class LongPairBase {
    public long first;
    public long second;
}
