/*
 * Sets per-item spacing for a grid RecyclerView from each child's layout position and the span
 * count. getItemOffsets asks the four edge tests whether the item sits in the first or last row or
 * column, and picks the edge spacing there or the inner spacing otherwise. The setters return this
 * so they can be chained. The offsets read the fields on every layout pass, so values set later
 * apply from the next layout.
 */
package com.app.mobile1;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {

    /**
     * Number of columns. Every position test divides or takes a remainder by it, so it must not be
     * zero.
     */
    public int spanCount;
    public int topSpacing;
    public int horizontalSpacing;
    public int lastRowBottomSpacing;
    public int firstRowTopSpacing;
    public int firstColumnLeftSpacing;
    public int lastColumnRightSpacing;

    public GridSpacingDecoration2(int spanCount) {
        this.spanCount = spanCount;
    }

    public final boolean isFirstColumn(RecyclerView parent, View child) {
        int childAdapterPosition = parent.getChildLayoutPosition(child);
        // With 3 spans, positions 0, 3 and 6 are first-column items.
        return childAdapterPosition % spanCount == 0;
    }

    public final boolean isFirstRow(RecyclerView parent, View child) {
        int childAdapterPosition = parent.getChildLayoutPosition(child);
        return childAdapterPosition < spanCount;
    }


    public final boolean isLastColumn(RecyclerView parent, View child) {
        int childAdapterPosition = parent.getChildLayoutPosition(child);
        // With 3 spans, positions 2, 5 and 8 give remainder 2 and count as last column.
        return childAdapterPosition % spanCount == spanCount - 1;
    }

    /**
     * Row is position / spanCount, and the last row is (item count - 1) / spanCount. With 7 items and 3
     * spans, position 6 is row 2, matching (7 - 1) / 3 = 2.
     */
    public final boolean isLastRow(RecyclerView parent, View child) {
        int childAdapterPosition = parent.getChildLayoutPosition(child);
        int currentRow = childAdapterPosition / spanCount;
        // With no adapter or no items the count is 0, and (0 - 1) / spanCount truncates to 0, so
        // row 0 counts as the last row.
        int RealItemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        int lastRow = (RealItemCount - 1) / spanCount;
        return lastRow == currentRow;
    }

    /**
     * 设置最后一行底部间距
     */
    public GridSpacingDecoration2 setLastRowBottomSpacing(int lastRowBottomSpacing) {
        this.lastRowBottomSpacing = lastRowBottomSpacing;
        return this;
    }

    /**
     * 设置垂直间距
     */
    public GridSpacingDecoration2 setTopSpacing(int topSpacing) {
        this.topSpacing = topSpacing;
        return this;
    }

    /**
     * 设置水平间距
     */
    public GridSpacingDecoration2 setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Inner items get topSpacing above and below, so two rows end up 2 * topSpacing apart.
        // Likewise, with horizontalSpacing 8 two columns are 16 apart, while the outer edges use
        // the edge values.
        outRect.top = isFirstRow(parent, view) ? firstRowTopSpacing : topSpacing;
        outRect.left = isFirstColumn(parent, view) ? firstColumnLeftSpacing : horizontalSpacing;
        outRect.right = isLastColumn(parent, view) ? lastColumnRightSpacing : horizontalSpacing;
        outRect.bottom = isLastRow(parent, view) ? lastRowBottomSpacing : topSpacing;
    }

    /**
     * 设置左右边缘水平间距
     */
    public GridSpacingDecoration2 setEdgeHorizontalSpacing(int horizontalSpacing) {
        this.firstColumnLeftSpacing = horizontalSpacing;
        this.lastColumnRightSpacing = horizontalSpacing;
        return this;
    }

    /**
     * 设置上下边缘垂直间距
     */
    public GridSpacingDecoration2 setEdgeVerticalSpacing(int verticalSpacing) {
        this.firstRowTopSpacing = verticalSpacing;
        this.lastRowBottomSpacing = verticalSpacing;
        return this;
    }

}
