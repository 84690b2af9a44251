/*
 * Shows a stat table as a single recycler row that holds a header list and a data list inside a
 * horizontal scroll view. The two child adapters are built on the first bind from values stored
 * through the setters and are reused afterwards, so later binds only refresh their data. Tapping a
 * row in either list highlights that position in both lists and clears the rest. Scroll, range,
 * click, touch and creation events go to listeners the caller registers.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.locktableview2.CustomHorizontalScrollView;

import java.util.ArrayList;

public class LockTableAdapter extends RecyclerView.Adapter<LockTableAdapter.TableViewHolder> {
    /**
     * Called with each new holder's scroll view, so the caller can reach the table's horizontal
     * scroller.
     */
    public OnTableCreatedListener tableCreatedListener;
    public StatTableView.OnHorizontalScrollListener horizontalScrollListener;
    public String title;
    /**
     * Passed as the content adapter's item height and the group adapter's margin.
     */
    public int headerHeight;
    /**
     * Passed as the content adapter's selected index and the group adapter's header color.
     */
    public int minWidth;
    public View.OnTouchListener touchListener;
    /**
     * Passed as the content adapter's anchor position and the group adapter's selected text color.
     */
    public int footerHeight;
    /**
     * Passed to both child adapters as their text size.
     */
    public int titleWidth;
    /**
     * Passed as the content adapter's selection limit and the group adapter's normal text color.
     */
    public int leftWidth;
    /**
     * Resolved through ColorUtils4 with the context to get the highlight color for tapped rows. It
     * is not handed to either child adapter.
     */
    public int columnWidth;
    /**
     * Given to the content adapter as checked positions and to the group adapter as column widths.
     */
    public ArrayList<Integer> columnWidths = new ArrayList<>();
    /**
     * Given to the content adapter as disabled positions and to the group adapter as row heights.
     */
    public ArrayList<Integer> rowHeights = new ArrayList<>();
    public ArrayList<TwoLineItem> items;
    public ArrayList<ArrayList<TwoLineItem>> groupItems;
    /**
     * Decides whether the content list is shown and built. It is also passed to the group adapter
     * as its header-column flag.
     */
    public boolean showHeader;
    public StatTableView.OnStatItemClickListener itemClickListener;
    /**
     * Passed as the content adapter's header flag and the group adapter's header-row flag.
     */
    public boolean firstColumnFixed;
    public StatTableView.OnTableRangeListener tableRangeListener;
    public StatTableView.OnStatItemLongClickListener itemLongClickListener;
    public Context context;
    /**
     * Both child adapters stay null until the first bind and are then kept for this adapter's
     * lifetime.
     */
    public MatchListAdapter2 contentAdapter;
    public MatchTableAdapter groupAdapter;

    public LockTableAdapter(Context context, ArrayList<TwoLineItem> items, ArrayList<ArrayList<TwoLineItem>> groupItems, boolean showHeader, boolean firstColumnFixed) {
        this.context = context;
        this.items = items;
        this.groupItems = groupItems;
        this.showHeader = showHeader;
        this.firstColumnFixed = firstColumnFixed;
    }

    /**
     * These static getters let the anonymous listeners and the holder read this adapter's fields.
     */
    public static Context getContext(LockTableAdapter adapter) {
        return adapter.context;
    }

    public static int getColumnWidth(LockTableAdapter adapter) {
        return adapter.columnWidth;
    }

    public static boolean isShowHeader(LockTableAdapter adapter) {
        return adapter.showHeader;
    }

    public static StatTableView.OnHorizontalScrollListener getHorizontalScrollListener(LockTableAdapter adapter) {
        return adapter.horizontalScrollListener;
    }

    public static StatTableView.OnTableRangeListener getTableRangeListener(LockTableAdapter adapter) {
        return adapter.tableRangeListener;
    }

    @Override
    public int getItemCount() {
        // The whole table lives in one row, so exactly one holder is ever bound.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull TableViewHolder holder, int position) {
        // A new vertical manager is made on every bind, but it is attached only when the content
        // adapter is first created.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (showHeader) {
            holder.contentRecyclerView.setVisibility(View.VISIBLE);
            // Settings are copied into the child adapter only here. Setters called after the first
            // bind never reach it, and later binds just refresh the shared items list.
            if (contentAdapter == null) {
                contentAdapter = new MatchListAdapter2(context, items);
                contentAdapter.setItemHeight(headerHeight);
                contentAdapter.setDisabledPositions(rowHeights);
                contentAdapter.setCheckedPositions(columnWidths);
                contentAdapter.setTextSize(titleWidth);
                contentAdapter.setHeaderEnabled(firstColumnFixed);
                contentAdapter.setSelectedIndex(minWidth);
                contentAdapter.setAnchorPosition(footerHeight);
                contentAdapter.setSelectionLimit(leftWidth);
                // The tapped position is used as the child index in both lists, so a header row
                // and its data row light up together. Every other child is set transparent.
                contentAdapter.setSelectListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        RecyclerView.LayoutManager layoutManager = holder.contentRecyclerView.getLayoutManager();
                        int childCount = layoutManager.getItemCount();
                        View selectView = layoutManager.getChildAt(position);
                        selectView.setBackgroundColor(ColorUtils4.getColor(getContext(LockTableAdapter.this), getColumnWidth(LockTableAdapter.this)));
                        for (int i = 0; i < childCount; i++) {
                            if (i != position) {
                                View childView = layoutManager.getChildAt(i);
                                childView.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }
                        RecyclerView.LayoutManager layoutManager1 = holder.groupRecyclerView.getLayoutManager();
                        int childCount1 = layoutManager1.getItemCount();
                        View selectView1 = layoutManager1.getChildAt(position);
                        selectView1.setBackgroundColor(ColorUtils4.getColor(getContext(LockTableAdapter.this), getColumnWidth(LockTableAdapter.this)));
                        for (int i = 0; i < childCount1; i++) {
                            if (i != position) {
                                View childView1 = layoutManager1.getChildAt(i);
                                childView1.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }
                    }
                });
                if (itemClickListener != null)
                    contentAdapter.setItemClickListener(itemClickListener);
                if (itemLongClickListener != null)
                    contentAdapter.setItemLongClickListener(itemLongClickListener);
                if (touchListener != null)
                    contentAdapter.setmOnTouchListener(touchListener);
                holder.contentRecyclerView.setLayoutManager(layoutManager);
                holder.contentRecyclerView.setAdapter(contentAdapter);
            } else {
                contentAdapter.notifyDataSetChanged();
            }
        } else {
            // A hidden header leaves the content list without a manager or adapter from this code.
            holder.contentRecyclerView.setVisibility(View.GONE);
        }
        // The group list is built whatever showHeader is, and its settings are copied only once,
        // just as for the content list.
        if (groupAdapter == null) {
            groupAdapter = new MatchTableAdapter(context, groupItems);
            groupAdapter.setMargin(headerHeight);
            groupAdapter.setColumnWidths(columnWidths);
            groupAdapter.setRowHeights(rowHeights);
            groupAdapter.setTextSize(titleWidth);
            groupAdapter.setHasHeaderRow(firstColumnFixed);
            groupAdapter.setHeaderColor(minWidth);
            groupAdapter.setSelectedTextColor(footerHeight);
            groupAdapter.setNormalTextColor(leftWidth);
            groupAdapter.setHasHeaderColumn(showHeader);
            groupAdapter.setItemSubClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The content list is touched only when the header is shown, since otherwise
                    // it was never given a layout manager here.
                    if (isShowHeader(LockTableAdapter.this)) {
                        RecyclerView.LayoutManager layoutManager = holder.contentRecyclerView.getLayoutManager();
                        int childCount = layoutManager.getItemCount();
                        View selectView = layoutManager.getChildAt(position);
                        selectView.setBackgroundColor(ColorUtils4.getColor(getContext(LockTableAdapter.this), getColumnWidth(LockTableAdapter.this)));
                        for (int i = 0; i < childCount; i++) {
                            if (i != position) {
                                View childView = layoutManager.getChildAt(i);
                                childView.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }
                    }

                    RecyclerView.LayoutManager layoutManager1 = holder.groupRecyclerView.getLayoutManager();
                    int childCount1 = layoutManager1.getItemCount();
                    View selectView1 = layoutManager1.getChildAt(position);
                    selectView1.setBackgroundColor(ColorUtils4.getColor(getContext(LockTableAdapter.this), getColumnWidth(LockTableAdapter.this)));
                    for (int i = 0; i < childCount1; i++) {
                        if (i != position) {
                            View childView1 = layoutManager1.getChildAt(i);
                            childView1.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                }
            });
            if (itemClickListener != null)
                groupAdapter.setItemClickListener(itemClickListener);
            if (itemLongClickListener != null)
                groupAdapter.setItemLongClickListener(itemLongClickListener);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
            layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            holder.groupRecyclerView.setLayoutManager(layoutManager1);
            holder.groupRecyclerView.setAdapter(groupAdapter);
        } else {
            groupAdapter.notifyDataSetChanged();
        }
        // TextUtils.isEmpty treats a null title and an empty title alike, and both hide the title
        // view.
        if (TextUtils.isEmpty(title)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(title);
        }
    }

    @NonNull
    @Override
    public TableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null parent, the layout params set on the inflated root in XML are not applied.
        View view = LayoutInflater.from(context).inflate(LayoutIds5.tableLayout, null);
        TableViewHolder holder = new TableViewHolder(view);
        // The listener is told about each holder as it is created, before any bind.
        if (tableCreatedListener != null)
            tableCreatedListener.onTableCreated(holder.scrollView);
        return holder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }


    /**
     * Finds both lists, the title and the horizontal scroller, and widens the table container to
     * the full screen width. It also relays scroll events to this adapter's listeners.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView contentRecyclerView, groupRecyclerView;
        public TextView titleView;
        public CustomHorizontalScrollView scrollView;

        public TableViewHolder(@NonNull View itemView) {
            super(itemView);
            contentRecyclerView = itemView.findViewById(ViewIds3.contentList);
            groupRecyclerView = itemView.findViewById(ViewIds3.groupList);
            LinearLayout tableContainer = itemView.findViewById(ViewIds3.tableContainer);
            titleView = itemView.findViewById(ViewIds3.titleText);
            ViewGroup.LayoutParams layoutParams = tableContainer.getLayoutParams();
            layoutParams.width = ScreenUtils2.getScreenWidth();
            tableContainer.setLayoutParams(layoutParams);
            // Focus and nested scrolling are turned off, so the inner lists neither take focus nor
            // join nested scrolling with their parents.
            contentRecyclerView.setFocusable(false);
            groupRecyclerView.setFocusable(false);
            contentRecyclerView.setNestedScrollingEnabled(false);
            groupRecyclerView.setNestedScrollingEnabled(false);
            scrollView = itemView.findViewById(ViewIds3.horizontalScroll);
            // Each event reads the listener again, so listeners set after the holder is made still
            // get events. A null listener just drops the event.
            scrollView.setOnScrollChangeListener(new CustomHorizontalScrollView.OnScrollListener() {
                @Override
                public void onScrollChanged(HorizontalScrollView scrollView, int x, int y) {
                    if (getHorizontalScrollListener(LockTableAdapter.this) != null)
                        getHorizontalScrollListener(LockTableAdapter.this).onScrollChanged(x, y);
                }

                @Override
                public void onScrollToEnd(HorizontalScrollView scrollView) {
                    if (getTableRangeListener(LockTableAdapter.this) != null)
                        getTableRangeListener(LockTableAdapter.this).onScrollToEnd(scrollView);
                }

                @Override
                public void onScrollToStart(HorizontalScrollView scrollView) {
                    if (getTableRangeListener(LockTableAdapter.this) != null)
                        getTableRangeListener(LockTableAdapter.this).onScrollToStart(scrollView);
                }
            });
        }
    }

    /**
     * Row-tap callback with the tapped view and its position, used to keep highlighting in sync
     * across both lists.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Keeps the caller's list itself. It reaches the child adapters only if set before the first
     * bind.
     */
    public void setColumnWidths(ArrayList<Integer> columnWidths) {
        this.columnWidths = columnWidths;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * Forwarded to both child adapters when they are created. If it is null, they get no click
     * listener.
     */
    public void setOnItemClickListener(StatTableView.OnStatItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(StatTableView.OnStatItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    /**
     * Like the other layout values, read only when the child adapters are first built.
     */
    public void setRowHeights(ArrayList<Integer> rowHeights) {
        this.rowHeights = rowHeights;
    }

    /**
     * Stores the listener that receives every x and y offset of the horizontal scroller.
     */
    public void setHorizontalScrollView(StatTableView.OnHorizontalScrollListener listener) {
        this.horizontalScrollListener = listener;
    }

    /**
     * Must be set before holders are created to be told about them.
     */
    public void setOnTableViewCreatedListener(OnTableCreatedListener listener) {
        this.tableCreatedListener = listener;
    }

    public interface OnTableCreatedListener {
        void onTableCreated(CustomHorizontalScrollView scrollView);
    }

    /**
     * Receives scroll-to-start and scroll-to-end events from the scroller.
     */
    public void setTableViewRangeListener(StatTableView.OnTableRangeListener listener) {
        this.tableRangeListener = listener;
    }

    /**
     * Given only to the content adapter, so it has no effect when the header is hidden.
     */
    public void setmOnTouchListener(View.OnTouchListener listener) {
        this.touchListener = listener;
    }

    public void setLeftWidth(int leftWidth) {
        this.leftWidth = leftWidth;
    }

    public void setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
    }

    public void setTitleWidth(int titleWidth) {
        this.titleWidth = titleWidth;
    }
}
