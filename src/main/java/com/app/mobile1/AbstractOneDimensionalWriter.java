/*
 * Sets the default margin to the length of UPCEANReader.START_END_PATTERN.
 */
package com.app.mobile1;

public abstract class AbstractOneDimensionalWriter extends OneDimensionalWriter {
    @Override
    public int getDefaultMargin() {
        return UPCEANReader.START_END_PATTERN.length;
    }
}
