/*
 * Extends LinearLayoutManager so that two RecyclerView layout steps do not crash the app on
 * exceptions. Adjacent prefetch swallows any Exception, and child layout swallows only
 * IndexOutOfBoundsException. Both print the stack trace and return normally.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
        // Any exception during prefetch collection is printed and dropped, so that pass may
        // prefetch fewer positions than usual.
        try {
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught. The rest of that layout pass is skipped, and
        // other exceptions still propagate.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
