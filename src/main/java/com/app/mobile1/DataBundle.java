package com.app.mobile1;

import java.util.List;

/**
 * Pairs a header model with a list of Point2D arrays; the list reference is stored as passed.
 */
public final class DataBundle {

    public final BaseModel header;
    public final List<Point2D[]> items;

    public DataBundle(BaseModel header, List<Point2D[]> items) {
        this.header = header;
        this.items = items;
    }

    public BaseModel getHeader() {
        return header;
    }

    public List<Point2D[]> getItems() {
        return items;
    }
}
