/*
 * Tracks a shown flag for one view. When the flag turns false, it collapses the view or hides it
 * and detaches a pending view.
 */
package com.app.mobile1;

import android.view.View;

public class ViewVisibilityHelper {

    public boolean shown;
    public final View view;
    public View pendingView;

    public ViewVisibilityHelper(View view) {
        this.view = view;
    }

    public void setShown(boolean isShown) {
        this.shown = isShown;
        if (!shown && view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.GONE);
        }
        // Runs after the GONE step, so with a pending view the view ends up INVISIBLE. The
        // reference is then cleared so the pending view is detached only once.
        if (!shown && pendingView != null) {
            hideView();
            pendingView = null;
        }
    }

    public final void hideView() {
        view.setVisibility(View.INVISIBLE);
        ClickGuard2.removeFromParent(pendingView);
    }

}
