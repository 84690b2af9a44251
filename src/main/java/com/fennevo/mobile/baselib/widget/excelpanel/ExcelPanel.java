package com.fennevo.mobile.baselib.widget.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.ExcelBaseAdapter;
import com.app.mobile1.ListUtils3;

/**
 * A table with a fixed corner, a header row along the top, a fixed first column down the left and
 * the cells, one vertical list per column. The header row and the columns scroll sideways
 * together; the first column and every column scroll up and down together.
 */
public class ExcelPanel extends FrameLayout {
    public RecyclerView topRecycler;
    public RecyclerView leftRecycler;
    public RecyclerView contentRecycler;
    public ExcelBaseAdapter adapter;
    public int amountY;
    public int headerOffset;
    public boolean hasHeader = true;
    public boolean hasFooter = true;

    private final RecyclerView.OnScrollListener verticalListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || dy == 0) {
                return;
            }
            amountY += dy;
            syncVertical(recyclerView);
        }
    };

    private final RecyclerView.OnScrollListener horizontalListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || dx == 0) {
                return;
            }
            (recyclerView == topRecycler ? contentRecycler : topRecycler).scrollBy(dx, 0);
        }
    };

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        topRecycler = createList(RecyclerView.HORIZONTAL);
        leftRecycler = createList(RecyclerView.VERTICAL);
        contentRecycler = createList(RecyclerView.HORIZONTAL);
        topRecycler.addOnScrollListener(horizontalListener);
        contentRecycler.addOnScrollListener(horizontalListener);
        leftRecycler.addOnScrollListener(verticalListener);
        addView(contentRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(leftRecycler, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(topRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private RecyclerView createList(int orientation) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        return list;
    }

    public void setAdapter(ExcelBaseAdapter adapter) {
        this.adapter = adapter;
        adapter.setExcelPanel(this);
        adapter.setOnScrollListener(verticalListener);
        // The first column is 120 dp wide, and every row, the header row too, 40 dp high.
        adapter.setColumnWidth(ListUtils3.dp2px(120, getContext()));
        adapter.setRowHeight(ListUtils3.dp2px(40, getContext()));
        topRecycler.setAdapter(adapter.getContentAdapter());
        leftRecycler.setAdapter(adapter.getColumnAdapter());
        contentRecycler.setAdapter(adapter.getRowAdapter());
        reset();
    }

    /**
     * Places the parts for the adapter's column width and row height, and goes back to the top
     * left.
     */
    public void reset() {
        amountY = 0;
        if (adapter != null) {
            adapter.setScrollX(0);
            int top = adapter.rowHeight + headerOffset;
            place(topRecycler, adapter.columnWidth, 0, LayoutParams.MATCH_PARENT, adapter.rowHeight);
            place(leftRecycler, 0, top, adapter.columnWidth, LayoutParams.MATCH_PARENT);
            place(contentRecycler, adapter.columnWidth, top, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        leftRecycler.scrollToPosition(0);
        topRecycler.scrollToPosition(0);
        contentRecycler.scrollToPosition(0);
        syncVertical(leftRecycler);
    }

    private void place(View view, int left, int top, int width, int height) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    private void syncVertical(RecyclerView source) {
        if (adapter != null) {
            adapter.setScrollX(amountY);
        }
        if (source != leftRecycler) {
            scrollToOffset(amountY, leftRecycler);
        }
        for (int i = 0; i < contentRecycler.getChildCount(); i++) {
            View column = contentRecycler.getChildAt(i);
            if (column instanceof RecyclerView && column != source) {
                scrollToOffset(amountY, (RecyclerView) column);
            }
        }
    }

    /**
     * Scrolls a vertical list of equal rows so that offset pixels of it lie above its top.
     */
    public static void scrollToOffset(int offset, RecyclerView list) {
        if (!(list.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        View first = list.getChildAt(0);
        if (first == null || first.getHeight() == 0) {
            list.post(() -> {
                if (list.getChildAt(0) != null && list.getChildAt(0).getHeight() > 0) {
                    scrollToOffset(offset, list);
                }
            });
            return;
        }
        int rowHeight = first.getHeight();
        manager.scrollToPositionWithOffset(offset / rowHeight, -(offset % rowHeight));
    }

    public void setHeaderOffset(int headerOffset) {
        this.headerOffset = headerOffset;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    /**
     * A footer row of the first column or of a column takes the table's vertical position.
     */
    public void bindFooter(RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof RecyclerView) {
            scrollToOffset(amountY, (RecyclerView) holder.itemView);
        }
    }
}
