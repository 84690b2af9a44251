package com.app.mobile1;

/**
 * A node without children that holds one text value.
 */
public abstract class LeafNode extends ChildNodeListener {
    public String value;

    public String coreValue() {
        return value;
    }
}
