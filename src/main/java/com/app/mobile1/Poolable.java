package com.app.mobile1;

/**
 * A key that goes back to its pool once GroupedLinkedMap is done with it.
 */
public interface Poolable {
    void offer();
}
