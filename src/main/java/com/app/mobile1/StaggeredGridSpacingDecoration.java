/*
 * Spaces items of a two-column staggered grid by splitting the column gap in half, and gives every
 * item the full spacing above it.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Item中间间隔
 *
 */
public class StaggeredGridSpacingDecoration extends
        RecyclerView.ItemDecoration {
    public int spacing; // RecyclerView Item的间隔
    public Context context;

    public StaggeredGridSpacingDecoration(Context context, int spacing) {
        this.context = context;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Needs StaggeredGridLayoutManager params, or the cast fails. Even span indexes get half
        // the gap on the right and odd ones on the left; e.g. spacing 20 gives 10, and spacing 5
        // gives 2 after truncation.
        if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() % 2 == 0) {
            outRect.left = 0;
            outRect.right = (int) (spacing * 1.0f / 2f);
        } else {
            outRect.left = (int) (spacing * 1.0f / 2f);
            outRect.right = 0;
        }

        outRect.top = spacing;
    }
}
