package com.app.mobile1;

/**
 * A list item that tells the grid how many span units it takes and which view type shows it.
 * Subclasses override what differs from one unit and type 0.
 */
public class MultiTypeItem2 {

    public int getSpanSize() {
        return 1;
    }

    public int getViewType() {
        return 0;
    }
}
