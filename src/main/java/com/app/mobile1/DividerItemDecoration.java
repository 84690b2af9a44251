/*
 * Adds spacing after RecyclerView items and paints divider bars into that space. getItemOffsets
 * reserves the gap and onDraw fills it at each child's trailing edge. Both methods work out
 * orientation from the layout manager and ask spacingAt for each position's thickness. Edge
 * drawables fill the cross-axis strips covered by padding and insets. Colors live in public
 * fields, but drawing uses the drawables, so updateDrawables must run after any color change.
 */
package com.app.mobile1;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public int dividerColor = Color.GRAY;
    public int dividerSize = 2; // Thickness of the divider
    public int startInset = 0;
    public int endInset = 0;
    public int edgeColor = 0;
    /**
     * Built from the field defaults when the object is created. The constructor then rebuilds both
     * drawables through updateDrawables once the real colors are assigned.
     */
    public ColorDrawable edgeDrawable = new ColorDrawable(edgeColor);
    public ColorDrawable dividerDrawable = new ColorDrawable(dividerColor);
    /**
     * When false, onDraw paints no bar after the last adapter item, but getItemOffsets may still
     * reserve space there.
     */
    public boolean drawLast = true;

    /**
     * Lets children whose adapter position is outside 0..itemCount-1 still get offsets and bars.
     * An example is NO_POSITION (-1) for a child without a position.
     */
    public boolean includeAll = false;
    /**
     * When null, every position uses dividerSize.
     */
    public List<ItemFilter> exclusions = null;
    /**
     * offsetFirst adds leading space before position 0. offsetLast adds trailing space after the
     * last item, which otherwise gets none.
     */
    public boolean offsetFirst = false;
    public boolean offsetLast = false;

    public interface ItemFilter {
        /**
         * The result is unboxed in spacingAt, so a filter must return non-null or a
         * NullPointerException follows.
         */
        Boolean matches(int position);
    }

    public DividerItemDecoration(int dividerColor, int dividerSize, int startInset, int endInset, int edgeColor) {
        this.dividerColor = dividerColor;
        this.dividerSize = dividerSize;
        this.startInset = startInset;
        this.endInset = endInset;
        this.edgeColor = edgeColor;
        updateDrawables();
    }

    /**
     * Filters are tried in list order, and the first match gives 0. For example, with dividerSize
     * 2 and one filter matching position 0, position 0 gets 0 and every other position gets 2.
     */
    public final int spacingAt(int position) {
        int spacing = dividerSize;

        if (exclusions != null) {
            boolean ignore = false;
            if (exclusions != null) {
                for (ItemFilter filter : exclusions) {
                    if (filter.matches(position)) {
                        ignore = true;
                        break;
                    }
                }
            }
            spacing = ignore ? 0 : dividerSize;
        }

        return spacing;
    }

    /**
     * Returns 0 when no adapter is attached.
     */
    public final int countItems(@NonNull RecyclerView parent) {
        return parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
    }

    /**
     * Replaces both drawables from the current color fields. Changing dividerColor or edgeColor
     * has no visible effect until this runs.
     */
    public final void updateDrawables() {
        edgeDrawable = new ColorDrawable(edgeColor);
        dividerDrawable = new ColorDrawable(dividerColor);
    }

    /**
     * The setters return this so calls can be chained.
     */
    public final DividerItemDecoration setOffsetFirst(boolean offsetFirst) {
        this.offsetFirst = offsetFirst;
        return this;
    }

    public final DividerItemDecoration setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
        return this;
    }

    public final DividerItemDecoration setOffsetLast(boolean offsetLast) {
        this.offsetLast = offsetLast;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        // Can be NO_POSITION (-1), for example while a child is being removed.
        final int position = parent.getChildAdapterPosition(view);
        // Horizontal is the fallback when the layout manager is null or none of the checked types.
        int orientation = RecyclerView.HORIZONTAL;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        }
        // GridLayoutManager extends LinearLayoutManager, so grids match here as well and get the
        // same orientation as the earlier branch.
        if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        int spacing = spacingAt(position);
        if ((position >= 0 && position < countItems(parent)) || includeAll) {
            if (orientation == RecyclerView.VERTICAL) {
                if (position == 0 && offsetFirst) {
                    outRect.top = spacing;
                }
                // With 5 items, positions 0 to 3 get trailing space and position 4 gets it only
                // when offsetLast is set. With includeAll, position -1 also passes, because -1 !=
                // 4.
                if (position != countItems(parent)-1 || offsetLast) {
                    outRect.bottom = spacing;
                }
            } else {
                if (position == 0 && offsetFirst) {
                    outRect.left = spacing;
                }
                if (position != countItems(parent)-1 || offsetLast) {
                    outRect.right = spacing;
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c,
                       @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {

        super.onDraw(c, parent, state);

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without an adapter nothing is drawn.
        if (adapter == null) {
            return;
        }

        final int itemCount = countItems(parent);
        int orientation = RecyclerView.HORIZONTAL;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        }
        if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        int dividerStart;
        int dividerEnd;

        // Sets the bar's extent across the list. For example, in a vertical list 1080 wide with 16
        // padding on each side and startInset 24, the bar runs from 40 to 1064.
        if (orientation == RecyclerView.VERTICAL) {
            dividerStart = parent.getPaddingLeft() + startInset;
            dividerEnd = parent.getWidth() - parent.getPaddingRight() - endInset;
        } else {
            dividerStart = parent.getPaddingTop() + startInset;
            dividerEnd = parent.getHeight() - parent.getPaddingBottom() - endInset;
        }

        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            int spacing = spacingAt(position);

            // Last element should be only drawn if specified by flag
            if ((position >= 0 && position < itemCount - 1) || (position == itemCount-1 && drawLast) || ((position < 0 || position > itemCount-1) && includeAll)) {
                final RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) child.getLayoutParams();

                if (orientation == RecyclerView.VERTICAL) {
                    // The bar starts below the child's bottom margin and is spacing pixels tall,
                    // which places it in the gap that getItemOffsets reserved.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + spacing;

                    // Paints the left strip under padding and startInset in the edge color.
                    if (dividerStart > 0) {
                        edgeDrawable.setBounds(0, top, dividerStart, bottom);
                        edgeDrawable.draw(c);
                    }

                    dividerDrawable.setBounds(dividerStart, top, dividerEnd, bottom);
                    dividerDrawable.draw(c);

                    // Paints from dividerEnd to the full width. When the right padding and
                    // endInset are both zero, this region is empty.
                    if (dividerEnd > 0) {
                        edgeDrawable.setBounds(dividerEnd, top, parent.getWidth(), bottom);
                        edgeDrawable.draw(c);
                    }
                } else { // Horizontal
                    // Mirrors the vertical case: the bar sits right of the child and spans
                    // vertically from dividerStart to dividerEnd.
                    final int left = child.getRight() + params.rightMargin;
                    final int right = left + spacing;

                    if (dividerStart > 0) {
                        edgeDrawable.setBounds(left, 0, right, dividerStart);
                        edgeDrawable.draw(c);
                    }

                    dividerDrawable.setBounds(left, dividerStart, right, dividerEnd);
                    dividerDrawable.draw(c);

                    if (dividerEnd > 0) {
                        edgeDrawable.setBounds(left, dividerEnd, right, parent.getHeight());
                        edgeDrawable.draw(c);
                    }
                }
            }
        }
    }
}
