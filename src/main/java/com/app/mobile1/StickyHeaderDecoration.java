/*
 * Draws group headers over a RecyclerView as cached bitmaps. For each visible child, onDrawOver
 * either draws a header at a clamped position or hands the child to drawGroupHeader. drawHeader
 * gets a header view from the ViewFinder2 delegate per view type, measures and lays it out once,
 * and snapshots its drawing cache into a bitmap; both are kept in SparseCaches keyed by view type.
 * When headerCache is set, the bounds of the header's child views that have ids are recorded in
 * headerInfos by group position. Builder sets colors, height and view caching before build.
 */
package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StickyHeaderDecoration extends DecorationBase {

    /**
     * Both caches are keyed by view type, not by group, so every group sharing a type reuses one
     * view and one bitmap.
     */
    public SparseCache<View> viewCache = new SparseCache<>();
    public SparseCache<Bitmap> bitmapCache = new SparseCache<>();
    public Paint paint;
    public ViewFinder2 adapter;

    public static class Builder {
        public StickyHeaderDecoration decoration;

        /**
         * The decoration is created at once, so each setter writes straight into it and build
         * returns that same instance.
         */
        public Builder(ViewFinder2 delegate) {
            decoration = new StickyHeaderDecoration(delegate);
        }

        public static Builder create(ViewFinder2 delegate) {
            return new Builder(delegate);
        }

        public StickyHeaderDecoration build() {
            return decoration;
        }

        public Builder setCacheEnabled(boolean enabled) {
            decoration.setCacheEnabled(enabled);
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            decoration.backgroundColor = color;
            decoration.textPaint.setColor(color);
            return this;
        }

        public Builder setTextColor(@ColorInt int color) {
            decoration.textColor = color;
            decoration.paint.setColor(decoration.textColor);
            return this;
        }

        public Builder setHeaderHeight(int headerHeight) {
            decoration.headerHeight = headerHeight;
            return this;
        }

    }

    public StickyHeaderDecoration(ViewFinder2 generator) {
        this.adapter = generator;
        this.paint = new Paint();
    }

    @Override
    public String getHeaderText(int pos) {
        try {
            return adapter.getLabel(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent,
                              RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int count = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            int groupPos = getGroupPosition(adapterPos);
            if (isGroupHeader(groupPos) || isGroupStart(groupPos, layoutPos)) {
                int bottom = child.getBottom();
                // The header's bottom edge is the child's top plus top padding, but never less
                // than headerHeight, so the whole header stays inside the list: a child top of
                // -30, padding 0 and height 40 gives 40.
                int finalPosition = Math.max(headerHeight, child.getTop() + parent.getPaddingTop());
                int nextAdapterPos = adapterPos + 1;
                // When another group follows and this child's bottom lies above that edge, the
                // header moves up with the child's bottom: bottom 25 moves the edge from 40 to 25,
                // drawing from -15 to 25.
                if (nextAdapterPos < count
                        && hasNextGroup(parent, groupPos)
                        && bottom < finalPosition) {
                    finalPosition = bottom;
                }
                drawHeader(canvas, groupPos, left, right, finalPosition);
            } else {
                drawGroupHeader(canvas, parent, child, groupPos, left, right);
            }
        }
    }

    public void clearCaches() {
        viewCache.clear();
        bitmapCache.clear();
    }

    public final void drawHeader(Canvas canvas, int groupPos, int left, int right, int finalPosition) {
        // The rectangle fills the header band with paint before the bitmap is drawn on top.
        canvas.drawRect(left, finalPosition - headerHeight, right, finalPosition, paint);
        int viewType = getViewType(groupPos);
        View header;
        if (viewCache.get(viewType) != null) {
            header = viewCache.get(viewType);
        } else {
            header = createHeaderView(viewType);
            // With no view from the delegate, only the background rectangle is drawn.
            if (header == null) {
                return;
            }
            layoutHeaderView(header, left, right);
            // Layout happens only when the view is first created, so a cached view keeps the width
            // from its first layout.
            viewCache.put(viewType, header);
        }

        Bitmap bitmap;
        if (bitmapCache.get(viewType) != null) {
            bitmap = bitmapCache.get(viewType);
        } else {
            // The bitmap is made from the drawing cache enabled in layoutHeaderView and reused for
            // later draws of that view type.
            bitmap = Bitmap.createBitmap(header.getDrawingCache());
            bitmapCache.put(viewType, bitmap);
        }
        canvas.drawBitmap(bitmap, left, finalPosition - headerHeight, null);
        // Click-area bookkeeping runs only when headerCache is set.
        if (headerCache != null) {
            cacheHeaderInfo(header, left, finalPosition, groupPos);
        }
    }

    public List<View> findIdViews(View view) {
        List<View> list = new ArrayList<View>();
        // Breadth-first walk that collects every descendant with an id, not the root itself; a
        // null or non-group view gives an empty list.
        if (view != null && view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            LinkedList<ViewGroup> list1 = new LinkedList<>();
            list1.add(parent);
            while (!list1.isEmpty()) {
                ViewGroup v = list1.removeFirst();
                for (int i = 0; i < v.getChildCount(); i++) {
                    View childView = v.getChildAt(i);
                    if (childView instanceof ViewGroup) {
                        list1.addLast((ViewGroup) v.getChildAt(i));
                    }
                    if (childView.getId() != View.NO_ID) {
                        list.add(childView);
                    }
                }
            }
        }
        return list;
    }

    public final View createHeaderView(int viewType) {
        if (adapter != null) {
            try {
                return adapter.findView(viewType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final void layoutHeaderView(View header, int left, int right) {
        header.setDrawingCacheEnabled(true);
        // The width here is right itself, not right minus left.
        header.setLayoutParams(new ViewGroup.LayoutParams(right, headerHeight));
        // 视图的测量
        int widthSpec = View.MeasureSpec.makeMeasureSpec(right, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
        // After measuring at exactly right by headerHeight, the view is laid out in the band just
        // above y 0; only its cached bitmap is ever drawn.
        header.measure(widthSpec, heightSpec);
        // 视图的布局
        header.layout(left, 0 - headerHeight, right, 0);
    }

    public void setCacheEnabled(boolean enabled) {
        // Only the view cache's setting changes here.
        viewCache.setEnabled(enabled);
    }

    public final void cacheHeaderInfo(View header, int left, int finalPosition, int groupPos) {
        // Child bounds are relative to the header, so they are shifted by the header's top and
        // left: a child at top 10, with finalPosition 100 and height 40, gets top 70.
        int top = finalPosition - headerHeight;
        List<HeaderInfo.HeaderItem> items = new ArrayList<>();
        for (View childView : findIdViews(header)) {
            int itemTop = childView.getTop() + top;
            int itemBottom = childView.getBottom() + top;
            int itemLeft = childView.getLeft() + left;
            int itemRight = childView.getRight() + left;
            HeaderInfo.HeaderItem headerItem = new HeaderInfo.HeaderItem(childView.getId(), itemLeft,
                    itemRight, itemTop, itemBottom);
            items.add(headerItem);
        }
        HeaderInfo headerInfo = new HeaderInfo(finalPosition, items);
        headerInfo.viewId = header.getId();
        // Each group position keeps only its latest header info, replacing the one from earlier
        // draws.
        headerInfos.put(groupPos, headerInfo);
    }

}
