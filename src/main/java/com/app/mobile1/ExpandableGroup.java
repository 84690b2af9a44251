/*
 * Holds a titled group of child items for an expandable list, exposing the children as its items
 * and an expanded flag that starts false.
 */
package com.app.mobile1;

import java.util.List;

public class ExpandableGroup implements Expandable {
    public String title;
    public List<ListItemHolder.Item2> children;
    public boolean expanded = false;

    @Override
    public List<?> getItems() {
        return this.children;
    }

    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
