/*
 * Finds views by id: only findView must be implemented, while findOptionalView defaults to null
 * and onViewBound to doing nothing.
 */
package com.app.mobile1;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewFinder2 extends LabelProvider {
    View findView(int i);

    default View findOptionalView(int i) {
        return null;
    }

    default void onViewBound(@NonNull View view, int i, View view2) {
    }
}
