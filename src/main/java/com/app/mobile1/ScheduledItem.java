package com.app.mobile1;

/**
 * A character decoded from a barcode row: its value and the part it adds to the checksum.
 */
public class ScheduledItem {
    public final int value;
    public final int checksumPortion;

    public ScheduledItem(int value, int checksumPortion) {
        this.value = value;
        this.checksumPortion = checksumPortion;
    }
}
