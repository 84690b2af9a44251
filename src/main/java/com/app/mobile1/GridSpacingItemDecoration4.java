package com.app.mobile1;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * spanCount must be above 0, since it is used as a divisor. Integer division truncates the
 * offsets.
 */
public class GridSpacingItemDecoration4 extends RecyclerView.ItemDecoration {

    public int spanCount;

    public int spacing;

    public boolean includeEdge;

    public GridSpacingItemDecoration4(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30. Every
        // gap and both outer edges come to 30.
        if (includeEdge) {
            //left的公式：spacing-column*((1f/spanCount)*spacing)
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            //right的公式：(column+1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            //left的公式：column * ((1f / spanCount) * spacing)
            outRect.left = column * spacing / spanCount;
            //right的公式：   spacing - (column + 1) * ((1f /    spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
