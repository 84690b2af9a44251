/*
 * Sets item offsets for a grid RecyclerView so that columns share equal gaps. The column is the
 * adapter position modulo spanCount, and the left and right insets are spread across the columns
 * so that every cell loses the same width. With includeEdge the outer edges and the first row also
 * get spacing; without it only the gaps between cells are added.
 */
package com.app.mobile1;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration3 extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration3(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int pos = parent.getChildAdapterPosition(view);
        int column = pos % spanCount;

        // With spanCount 3 and spacing 30, the columns get left/right insets of 30/10, 20/20 and
        // 10/30, so the facing insets of neighbouring cells always add up to 30.
        if (includeEdge) {
            //spacing - column * ((1f / spanCount) * spacing)
            outRect.left = spacing - column * spacing / spanCount;
            //(column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount;
            //item top
            if (pos < spanCount) {
                outRect.top = spacing;
            }

            //item bottom
            outRect.bottom = spacing;
        } else {
            // With spanCount 3 and spacing 30, the insets are 0/20, 10/10 and 20/0. The outer
            // edges stay flush and each inner gap is still 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so the first row sits against the top edge.
            if (pos >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
