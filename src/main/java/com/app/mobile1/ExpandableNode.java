package com.app.mobile1;

/**
 * A tree node whose children can be folded away. Nodes start expanded.
 */
public abstract class ExpandableNode extends TreeNode2 {
    private boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
