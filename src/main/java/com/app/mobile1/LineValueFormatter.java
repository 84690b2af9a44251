package com.app.mobile1;

/**
 * Formats the values that a chart line draws; ShapePath holds one for its line.
 */
public interface LineValueFormatter {
}
