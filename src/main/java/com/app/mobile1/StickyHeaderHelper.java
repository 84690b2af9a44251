package com.app.mobile1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a list its layout manager and sticky group headers of the given height, whose titles and
 * views come from the finder.
 */
public final class StickyHeaderHelper {

    private StickyHeaderHelper() {
    }

    public static StickyHeaderDecoration attach(RecyclerView recyclerView, int headerHeight,
                                                RecyclerView.LayoutManager layoutManager, ViewFinder2 finder) {
        recyclerView.setLayoutManager(layoutManager);
        StickyHeaderDecoration decoration = StickyHeaderDecoration.Builder.create(finder)
                .setHeaderHeight(headerHeight)
                .build();
        recyclerView.addItemDecoration(decoration);
        return decoration;
    }
}
