package com.app.mobile1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the decorations that group a list by header text: rows with the same text form a
 * group, and the first row of each group gets headerHeight of room above it for the header.
 */
public abstract class DecorationBase extends RecyclerView.ItemDecoration {

    public int headerHeight = 120;
    public int backgroundColor;
    public int textColor;
    public Paint textPaint = new Paint();
    /** The touch regions of the drawn headers, by group position. */
    public SparseArray<HeaderInfo> headerInfos = new SparseArray<>();
    /** Null unless the touch regions of the headers are wanted. */
    public SparseArray<HeaderInfo> headerCache;

    public abstract String getHeaderText(int position);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isGroupHeader(position)) {
            outRect.top = headerHeight;
        }
    }

    public int getGroupPosition(int adapterPosition) {
        return adapterPosition;
    }

    /** True for the first row of a group. */
    public boolean isGroupHeader(int position) {
        return position == 0 || !TextUtils.equals(getHeaderText(position - 1), getHeaderText(position));
    }

    /** True for the first row on screen, which carries the pinned header of its group. */
    public boolean isGroupStart(int position, int layoutPosition) {
        return layoutPosition == 0;
    }

    public boolean hasNextGroup(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && position + 1 < adapter.getItemCount() && isGroupHeader(position + 1);
    }

    /** The first position of the group that position belongs to: one header per group. */
    public int getViewType(int position) {
        int start = position;
        while (start > 0 && !isGroupHeader(start)) {
            start--;
        }
        return start;
    }

    /** A row inside a group has no header of its own; nothing is drawn over it. */
    public void drawGroupHeader(Canvas canvas, RecyclerView parent, View child, int position, int left, int right) {
    }
}
