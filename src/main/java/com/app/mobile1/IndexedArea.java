package com.app.mobile1;

import com.fennevo.mobile.baselib.data.UserAreaNo;

/**
 * An area in a list grouped by initial; showHeader marks the first area of its initial.
 */
public class IndexedArea {
    public final UserAreaNo area;
    public final String initial;
    public final boolean showHeader;

    public IndexedArea(UserAreaNo area, String initial, boolean showHeader) {
        this.area = area;
        this.initial = initial;
        this.showHeader = showHeader;
    }
}
