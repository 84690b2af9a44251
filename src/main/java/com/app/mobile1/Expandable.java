package com.app.mobile1;

import java.util.List;

/**
 * An item that can be expanded to show its child items.
 */
public interface Expandable {
    public void setExpanded(boolean expanded);

    /**
     * The element type is left open, so callers must check each child's type.
     */
    public List<?> getItems();

    public boolean isExpanded();
}
