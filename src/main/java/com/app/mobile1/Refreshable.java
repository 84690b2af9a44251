package com.app.mobile1;

/**
 * A view or screen that redraws itself from the current skin when the skin changes.
 */
public interface Refreshable {
    void refresh();
}
