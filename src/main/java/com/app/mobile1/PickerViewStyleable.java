/*
 * Holds the attribute id array for the picker wheel view and the index of each attribute within
 * it; the seven index constants, 0 to 6, must match the order of the array.
 */
package com.app.mobile1;

public final class PickerViewStyleable {
    public static final int[] pickerview = { 2130970832, 2130970833, 2130970834, 2130970835, 2130970836, 2130970837, 2130970838 };

    public static final int pickerview_wheelview_dividerColor = 0;

    public static final int pickerview_wheelview_dividerWidth = 1;

    public static final int pickerview_wheelview_gravity = 2;

    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;

    public static final int pickerview_wheelview_textColorCenter = 4;

    public static final int pickerview_wheelview_textColorOut = 5;

    public static final int pickerview_wheelview_textSize = 6;

    private PickerViewStyleable() {}
}
