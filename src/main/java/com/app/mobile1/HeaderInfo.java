package com.app.mobile1;

import java.util.List;

/**
 * Where a drawn sticky header sits: its bottom edge, its view id, and the bounds of its child
 * views with ids, in canvas coordinates, so taps on them can be found.
 */
public class HeaderInfo {
    public int bottom;
    public int viewId;
    public List<HeaderItem> items;

    public HeaderInfo(int bottom, List<HeaderItem> items) {
        this.bottom = bottom;
        this.items = items;
    }

    public static class HeaderItem {
        public int id;
        public int left;
        public int right;
        public int top;
        public int bottom;

        public HeaderItem(int id, int left, int right, int top, int bottom) {
            this.id = id;
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }
    }
}
