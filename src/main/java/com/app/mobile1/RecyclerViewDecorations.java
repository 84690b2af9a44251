/*
 * Sets the recycler view's layout manager, then adds a sticky header decoration built with the
 * given header height.
 */
package com.app.mobile1;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDecorations {
    public static void applyGridLayout(RecyclerView recyclerView, int i, RecyclerView.LayoutManager layoutManager, ViewFinder2 viewFinder) {
        StickyHeaderDecoration build = ((StickyHeaderDecoration.Builder) null).create(viewFinder).setHeaderHeight(i).setTextColor(0).build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(build);
    }
}
