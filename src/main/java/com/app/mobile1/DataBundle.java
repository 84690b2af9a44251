package com.app.mobile1;

import java.util.List;

/**
 * Pairs a header model with a list of qb5 arrays; the list reference is stored as passed.
 */
public final class DataBundle {

    public final BaseModel header;
    public final List<qb5[]> items;

    public DataBundle(BaseModel header, List<qb5[]> items) {
        this.header = header;
        this.items = items;
    }

    public BaseModel getHeader() {
        return header;
    }

    public List<qb5[]> getItems() {
        return items;
    }
}
