package com.app.mobile1;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 动态计算间距 通过复写 getItemOffsets 方法
 * <p>
 * 需要传入列数、间距、上下边距、左右边距这些参数
 */
public class GridSpacingItemDecoration5 extends RecyclerView.ItemDecoration {
    /**
     * 列数
     */
    public int spanCount;
    /**
     * 间距
     */
    public int spacing;
    /**
     * 上下边距
     */
    public int edgeSpacing;
    /**
     * 左右边距
     */
    public int sideSpacing;

    public GridSpacingItemDecoration5(int mSpanCount, int mSpacing, int mEdgeSpacing, int mSideSpacing) {
        this.spanCount = mSpanCount;
        this.spacing = mSpacing;
        this.edgeSpacing = mEdgeSpacing;
        this.sideSpacing = mSideSpacing;
    }

    /**
     * A position is in the last row when its row index equals (itemCount - 1) / spanCount. With 3
     * columns and 7 items, position 6 is in row 2 and counts as last.
     */
    public final boolean isLastRow(RecyclerView parent, int pos) {
        int itemCount = parent != null && parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        int rowCount = (itemCount - 1) / spanCount;
        int rowNum = pos / spanCount;
        return rowCount == rowNum;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildLayoutPosition(view);
        final int column = position % spanCount; // item column

        // The first row's top and the last row's bottom use edgeSpacing; all other edges get half
        // of spacing.
        outRect.top = (position < spanCount ? edgeSpacing : (spacing / 2));
        outRect.bottom = isLastRow(parent, position) ? edgeSpacing : (spacing / 2);
        // Left and right insets split spacing across columns. With 3 columns and spacing 30, the
        // columns get (side, 10), (20, 20) and (10, side).
        outRect.left = (position % spanCount) == 0 ? sideSpacing : (spacing - column * spacing / spanCount);
        outRect.right = ((position % spanCount) == (spanCount - 1)) ? sideSpacing : ((column + 1) * spacing / spanCount);
    }
}
