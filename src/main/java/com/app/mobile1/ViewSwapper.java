/*
 * Swaps a view in its parent for another view and back, keeping the original's position, id and
 * layout params. The constructor captures the source's layout params and id. ensureParent finds
 * the parent and the source's child index on first use. replaceWith detaches the new view from any
 * old parent, removes whatever currently fills the slot and inserts the new view at that index
 * with the source's id and params. restoreSource puts the source back the same way.
 */
package com.app.mobile1;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class ViewSwapper {

    public static final String TAG = "com.fennevo.mobile1.nq6";

    public final View sourceView;
    public final ViewGroup.LayoutParams sourceLayoutParams;
    public final int sourceId;

    public ViewGroup parentGroup;
    public View currentView;
    public View replacementView;
    /**
     * Reset to -1 by restoreSource.
     */
    public int replacedIndex = -1;
    public int childIndex = 0;

    public ViewSwapper(View source) {
        this.sourceView = source;
        this.sourceLayoutParams = source.getLayoutParams();
        this.currentView = source;
        this.sourceId = source.getId();
    }

    public View getReplacementView() {
        return replacementView;
    }

    /**
     * The lookup runs once; later calls reuse the cached parent and index. If the source is not
     * found among the children, childIndex stays 0.
     */
    public final boolean ensureParent() {
        if (parentGroup == null) {
            this.parentGroup = (ViewGroup) sourceView.getParent();
            if (this.parentGroup == null) {
                Log.e(TAG, "the source view have not attach to any view");
                return false;
            }

            final int count = parentGroup.getChildCount();
            for (int index = 0; index < count; index++) {
                if (sourceView == parentGroup.getChildAt(index)) {
                    this.childIndex = index;
                    break;
                }
            }
        }
        return true;
    }

    public void replaceWith(View newView) {
        // The check is by identity, so passing the view already shown does nothing.
        if (currentView == newView) {
            return;
        }

        if (newView.getParent() != null) {
            ViewGroup group = (ViewGroup) newView.getParent();
            group.removeView(newView);
        }

        // If the source has no parent, the new view has already been detached from its old parent
        // but is not inserted anywhere.
        if (!ensureParent()) {
            return;
        }

        replacementView = newView;
        parentGroup.removeView(currentView);
        // The new view takes the source's id, so a lookup by that id finds whichever view
        // currently fills the slot.
        replacementView.setId(sourceId);
        parentGroup.addView(replacementView, childIndex, sourceLayoutParams);
        currentView = replacementView;
    }

    public void restoreSource() {
        // Does nothing until replaceWith has found a parent.
        if (parentGroup == null) {
            return;
        }

        parentGroup.removeView(currentView);
        parentGroup.addView(sourceView, childIndex, sourceLayoutParams);
        currentView = sourceView;
        replacementView = null;
        replacedIndex = -1;
    }
}
