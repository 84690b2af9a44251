/*
 * Lays out the last DisplayConfig.columnCount items as a centered stack, with the last item on
 * top. Each deeper card is scaled by dividerRatio and moved down by dividerWidth per level, so the
 * cards peek out below one another.
 */
package com.fennevo.mobile.widget.swipecard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.DisplayConfig;

public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //先detach掉所有itemView
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // Zero items make start 0, and the loop adds nothing.
        int start = (itemCount < DisplayConfig.columnCount ? 0 : itemCount - DisplayConfig.columnCount);
        for (int i = start; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int itemWidth = getDecoratedMeasuredWidth(view);
            int itemHeight = getDecoratedMeasuredHeight(view);
            int widthSpace = getWidth() - itemWidth;
            int heightSpace = getHeight() - itemHeight;
            layoutDecoratedWithMargins(view, widthSpace / 2,
                    heightSpace / 2,
                    widthSpace / 2 + itemWidth,
                    heightSpace / 2 + itemHeight);
            final int rLevel = itemCount - 1 - i;
            if (rLevel > 0) {
                // The bottom-most visible card shares the level of the one above it
                int level = rLevel < DisplayConfig.columnCount - 1 ? rLevel : rLevel - 1;
                view.setTranslationY(DisplayConfig.dividerWidth * level);
                view.setScaleX(1 - DisplayConfig.dividerRatio * level);
                view.setScaleY(1 - DisplayConfig.dividerRatio * level);
            } else {
                view.setTranslationY(0);
                view.setScaleX(1);
                view.setScaleY(1);
            }
        }
    }
}
