package com.app.mobile1;

/**
 * What a general-purpose field of a GS1 DataBar Expanded code decoded to: the text, the bit
 * position after it, and a digit left over after a closing FNC1, if any.
 */
public final class DecodeInfo {
    public final int newPosition;
    public final String newString;
    public final int remainingValue;
    public final boolean remaining;

    public DecodeInfo(int newPosition, String newString) {
        this.newPosition = newPosition;
        this.newString = newString;
        this.remainingValue = 0;
        this.remaining = false;
    }

    public DecodeInfo(int newPosition, String newString, int remainingValue) {
        this.newPosition = newPosition;
        this.newString = newString;
        this.remainingValue = remainingValue;
        this.remaining = true;
    }

    public String getNewString() {
        return newString;
    }
}
