/*
 * Lays out the last DisplayConfig.columnCount items as a centered stack. Lower positions are added
 * first, so later children draw over them and the last item is on top. Each card below the top is
 * narrowed by dividerRatio per level and pushed down by dividerWidth.
 */
package com.fennevo.mobile.widget.swipecard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.DisplayConfig;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {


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
        if (itemCount < 1) return;
        // With columnCount 4 and 10 items, start is 6, so positions 6–9 are laid out.
        int start = itemCount < DisplayConfig.columnCount ? 0 : itemCount - DisplayConfig.columnCount;
        for (int i = start; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
            final int rLevel = itemCount - i - 1;
            // scaleX always uses the raw depth. The deepest card, where rLevel equals columnCount
            // - 1, takes its height scale and offset from one level up. It therefore sits directly
            // behind the card above and is only narrower.
            if (rLevel > 0) {
                view.setScaleX(1 - DisplayConfig.dividerRatio * rLevel);
                if (rLevel < DisplayConfig.columnCount - 1) {
                    view.setTranslationY(DisplayConfig.dividerWidth * rLevel);
                    view.setScaleY(1 - DisplayConfig.dividerRatio * rLevel);
                } else {
                    view.setTranslationY(DisplayConfig.dividerWidth * (rLevel - 1));
                    view.setScaleY(1 - DisplayConfig.dividerRatio * (rLevel - 1));
                }
            } else {
                view.setScaleX(1);
                view.setScaleY(1);
                view.setTranslationY(0);
            }
        }
    }
}
