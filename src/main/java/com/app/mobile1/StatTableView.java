package com.app.mobile1;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.locktableview2.CustomHorizontalScrollView;

import java.util.ArrayList;

/**
 * A table in the given parent: row 0 of the data is the header, the first column can stay in
 * place while the other columns scroll sideways. The setters only collect the settings; build
 * lays the table out, updateData shows new rows in it. Rows are reported to the listeners by
 * data index, so the first row under the header is 1.
 */
public class StatTableView {

    public interface OnStatItemClickListener {
        void onItemClick(View v, int row);
    }

    public interface OnStatItemLongClickListener {
        void onItemLongClick(View v, int row);
    }

    public interface OnHorizontalScrollListener {
        void onScrollChanged(int x, int y);
    }

    public interface OnTableRangeListener {
        void onScrollToEnd(HorizontalScrollView scrollView);

        void onScrollToStart(HorizontalScrollView scrollView);
    }

    public final Context context;
    public final ViewGroup parent;
    public ArrayList<ArrayList<TwoLineItem>> data;

    public boolean firstColumnLocked;
    public boolean headerLocked;
    public int firstColumnWidth;
    public int columnWidth;
    public int minColumnWidth;
    public int maxColumnWidth = Integer.MAX_VALUE;
    public int headerHeight;
    public int rowHeight;
    public int textSize = 14;
    // Color resources; 0 leaves the default.
    public int headerBackground;
    public int dividerColor;
    public int contentBackground;
    public int textColor;
    public int rowBackground;
    public String emptyText = "";
    public OnStatItemClickListener itemClickListener;

    // The lists the adapters were built on: updateData refills them in place.
    public final ArrayList<TwoLineItem> firstColumn = new ArrayList<>();
    public final ArrayList<ArrayList<TwoLineItem>> rows = new ArrayList<>();
    public final ArrayList<Integer> columnWidths = new ArrayList<>();
    public final ArrayList<Integer> rowHeights = new ArrayList<>();

    public LinearLayout tableView;
    public LinearLayout headerRow;
    public CustomHorizontalScrollView headerScroll;
    public CustomHorizontalScrollView bodyScroll;
    public LockTableAdapter adapter;

    public StatTableView(Context context, ViewGroup parent, ArrayList<ArrayList<TwoLineItem>> data) {
        this.context = context;
        this.parent = parent;
        this.data = data;
    }

    public void setOnItemClickListener(OnStatItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public StatTableView setFirstColumnClickable(boolean locked) {
        firstColumnLocked = locked;
        return this;
    }

    public StatTableView setScrollable(boolean headerLocked) {
        this.headerLocked = headerLocked;
        return this;
    }

    public StatTableView setFirstColumnWidth(int width) {
        firstColumnWidth = width;
        return this;
    }

    public StatTableView setColumnWidth(int width) {
        columnWidth = width;
        return this;
    }

    public StatTableView setHeaderHeight(int height) {
        headerHeight = height;
        return this;
    }

    public StatTableView setRowHeight(int height) {
        rowHeight = height;
        return this;
    }

    /**
     * Column widths other than the first are kept between min and max.
     */
    public StatTableView setFixedColumnBounds(int min, int max) {
        minColumnWidth = min;
        maxColumnWidth = max;
        return this;
    }

    public StatTableView setTextSize(int sp) {
        textSize = sp;
        return this;
    }

    public StatTableView setHeaderBackground(int colorRes) {
        headerBackground = colorRes;
        return this;
    }

    public StatTableView setDividerColor(int colorRes) {
        dividerColor = colorRes;
        return this;
    }

    public StatTableView setContentBackground(int colorRes) {
        contentBackground = colorRes;
        return this;
    }

    public StatTableView setTextColor(int colorRes) {
        textColor = colorRes;
        return this;
    }

    /**
     * Shown in place of a cell without text.
     */
    public StatTableView setEmptyText(String text) {
        emptyText = text;
        return this;
    }

    /**
     * The color of the row that was last tapped.
     */
    public StatTableView setRowBackground(int colorRes) {
        rowBackground = colorRes;
        return this;
    }

    public void build() {
        fillLists();
        tableView = new LinearLayout(context);
        tableView.setOrientation(LinearLayout.VERTICAL);
        if (headerLocked) {
            buildHeader();
        }
        int textColorRes = textColor != 0 ? textColor : ColorRes7.text_default;
        adapter = new LockTableAdapter(context, firstColumn, rows, firstColumnLocked, headerLocked);
        adapter.setColumnWidths(columnWidths);
        adapter.setRowHeights(rowHeights);
        adapter.setTitleWidth(textSize);
        adapter.setMinWidth(headerBackground != 0 ? headerBackground : ColorRes7.transparent);
        adapter.setFooterHeight(textColorRes);
        adapter.setLeftWidth(textColorRes);
        adapter.setColumnWidth(rowBackground != 0 ? rowBackground : ColorRes7.transparent);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnTableViewCreatedListener(scrollView -> bodyScroll = scrollView);
        adapter.setHorizontalScrollView((x, y) -> {
            if (headerScroll != null) {
                headerScroll.scrollTo(x, 0);
            }
        });
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        if (contentBackground != 0) {
            recyclerView.setBackgroundColor(ContextCompat.getColor(context, contentBackground));
        }
        tableView.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.removeAllViews();
        parent.addView(tableView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void updateData(ArrayList<ArrayList<TwoLineItem>> data) {
        this.data = data;
        fillLists();
        if (headerRow != null) {
            fillHeader();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.contentAdapter != null) {
                adapter.contentAdapter.notifyDataSetChanged();
            }
            if (adapter.groupAdapter != null) {
                adapter.groupAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Splits the data into the first column and the other cells of each row, without the header
     * row while it is locked, and works out the column widths and row heights.
     */
    private void fillLists() {
        firstColumn.clear();
        rows.clear();
        columnWidths.clear();
        rowHeights.clear();
        int columns = 0;
        for (int i = 0; i < data.size(); i++) {
            ArrayList<TwoLineItem> row = data.get(i);
            columns = Math.max(columns, row.size());
            rowHeights.add(i == 0 ? headerHeight : rowHeight);
            if (i == 0 && headerLocked) {
                continue;
            }
            ArrayList<TwoLineItem> cells = new ArrayList<>();
            for (int j = 0; j < row.size(); j++) {
                TwoLineItem cell = withEmptyText(row.get(j));
                if (j == 0 && firstColumnLocked) {
                    firstColumn.add(cell);
                } else {
                    cells.add(cell);
                }
            }
            rows.add(cells);
        }
        for (int j = 0; j < columns; j++) {
            columnWidths.add(j == 0 ? firstColumnWidth : Math.max(minColumnWidth, Math.min(maxColumnWidth, columnWidth)));
        }
    }

    private TwoLineItem withEmptyText(TwoLineItem cell) {
        if (cell == null) {
            return new TwoLineItem(emptyText);
        }
        if (cell.getTitle() == null || cell.getTitle().length() == 0) {
            cell.setTitle(emptyText);
        }
        return cell;
    }

    /**
     * The locked header row: the first cell stays, the others scroll with the body.
     */
    private void buildHeader() {
        headerRow = new LinearLayout(context);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        if (headerBackground != 0) {
            headerRow.setBackgroundColor(ContextCompat.getColor(context, headerBackground));
        }
        headerScroll = new CustomHorizontalScrollView(context);
        headerScroll.setHorizontalScrollBarEnabled(false);
        headerScroll.setOnScrollChangeListener(new CustomHorizontalScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(HorizontalScrollView scrollView, int x, int y) {
                if (bodyScroll != null) {
                    bodyScroll.scrollTo(x, 0);
                }
            }

            public void onScrollToEnd(HorizontalScrollView scrollView) {
            }

            public void onScrollToStart(HorizontalScrollView scrollView) {
            }
        });
        fillHeader();
        tableView.addView(headerRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        if (dividerColor != 0) {
            View divider = new View(context);
            divider.setBackgroundColor(ContextCompat.getColor(context, dividerColor));
            tableView.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void fillHeader() {
        headerRow.removeAllViews();
        LinearLayout scrolled = new LinearLayout(context);
        scrolled.setOrientation(LinearLayout.HORIZONTAL);
        ArrayList<TwoLineItem> header = data.isEmpty() ? new ArrayList<>() : data.get(0);
        for (int j = 0; j < header.size(); j++) {
            TextView cell = new TextView(context);
            cell.setText(withEmptyText(header.get(j)).getTitle());
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            cell.setTextColor(ContextCompat.getColor(context, textColor != 0 ? textColor : ColorRes7.text_default));
            cell.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidths.get(j), headerHeight);
            if (j == 0 && firstColumnLocked) {
                headerRow.addView(cell, params);
            } else {
                scrolled.addView(cell, params);
            }
        }
        headerScroll.removeAllViews();
        headerScroll.addView(scrolled);
        headerRow.addView(headerScroll, new LinearLayout.LayoutParams(0, headerHeight, 1f));
    }
}
