/*
 * Item view that toggles an expandable group. bind records the position and the item, and toggle
 * picks expand or collapse from the item's current state. Each path updates the view through
 * setExpanded and then notifies the listener with the recorded position.
 */
package com.app.mobile1;

import androidx.annotation.CallSuper;

public abstract class ExpandablePresenter extends BaseItemView {
    public Expandable expandable;
    public ExpandListener listener;
    public int position = -1;

    /**
     * Subclasses must call through here. Otherwise position stays -1 and expandable stays null, so
     * toggle does nothing. An item that is not Expandable leaves the previous one in place.
     */
    @Override
    @CallSuper
    public void bind(Object item, int position) {
        this.position = position;
        if (item instanceof Expandable) {
            this.expandable = (Expandable) item;
        }
    }

    public void collapse() {
        if (listener != null) {
            setExpanded(false);
            listener.onCollapse(position);
        }
    }

    public void toggle() {
        if (expandable == null || expandable.getItems() == null || expandable.getItems().isEmpty()) {
            return;
        }
        if (getExpandable().isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (listener != null) {
            setExpanded(true);
            listener.onExpand(position);
        }
    }

    public Expandable getExpandable() {
        return expandable;
    }

    public abstract void setExpanded(boolean expanded);

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    public interface ExpandListener {
        void onCollapse(int position);

        void onExpand(int position);
    }
}
