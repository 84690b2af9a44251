/*
 * Renders a list of rows where each row is its own vertical RecyclerView driven by a
 * NestedRowAdapter. Cell views are created and bound by the shared ItemAdapterDelegate, which
 * receives both the cell position and the outer row position. The outer adapter tracks the current
 * row adapters so notifyChildrenChanged can refresh them all. It also gives every row the same
 * scroll listener and scroll offset.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.excelpanel.ExcelPanel;

import java.util.ArrayList;
import java.util.List;

public class NestedExcelAdapter<M> extends BaseHeaderFooterAdapter<M> {

    public Context context2;
    /**
     * Holds one adapter per bound row holder; an adapter is replaced when its holder is rebound.
     */
    public List<RecyclerView.Adapter> childAdapters;
    public ItemAdapterDelegate callback;
    /**
     * One empty string per element of the last data list, used as the cell data of every row.
     */
    public List<String> placeholders;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Applied to each row when it is bound, so rows that scroll into view start at the shared
     * offset.
     */
    public int scrollOffset = 0;

    public NestedExcelAdapter(Context context, List<M> data, ItemAdapterDelegate callback) {
        super(context, data);
        this.context2 = context;
        this.childAdapters = new ArrayList<>();
        this.callback = callback;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExcelRowHolder) {
            ExcelRowHolder rowHolder = (ExcelRowHolder) holder;
            // Every bind creates a fresh row adapter and records it in place of the holder's
            // previous one so notifyChildrenChanged can refresh it.
            RecyclerView.Adapter previous = rowHolder.recyclerView.getAdapter();
            if (previous != null) {
                childAdapters.remove(previous);
            }
            NestedRowAdapter adapter = new NestedRowAdapter(context2, position, callback);
            childAdapters.add(adapter);
            adapter.setData(placeholders);
            rowHolder.recyclerView.setAdapter(adapter);
            // Removing the listener before adding it keeps a rebound holder from receiving each
            // scroll event twice.
            rowHolder.recyclerView.removeOnScrollListener(scrollListener);
            rowHolder.recyclerView.addOnScrollListener(scrollListener);
            ExcelPanel.scrollToOffset(scrollOffset, rowHolder.recyclerView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        // The row view is the RecyclerView itself, which ExcelRowHolder casts itemView back to.
        RecyclerView nestedRecyclerView = new RecyclerView(context2);
        LinearLayoutManager manager = new LinearLayoutManager(context2);
        manager.setOrientation(RecyclerView.VERTICAL);
        nestedRecyclerView.setLayoutManager(manager);
        return new ExcelRowHolder(nestedRecyclerView);
    }

    public void notifyChildrenChanged() {
        // Nothing happens before the first bind.
        if (ListUtils3.isEmpty(childAdapters)) return;
        for (RecyclerView.Adapter adapter : childAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void setData(List<M> data) {
        // Only the first element reaches the base adapter, so it must itself be a List or the cast
        // throws.
        super.setData(data == null || data.size() == 0 ? null : (List<M>) data.get(0));
        if (data != null) {
            // Trace: sizes 3, then 5, then 2. Three strings are created, two are appended to reach
            // five, and then a new list of two is built.
            if(placeholders == null || placeholders.size() >= data.size()) {
                placeholders = new ArrayList<>();
            }
            for (int i = placeholders.size(); i < data.size(); i++) {
                placeholders.add("");
            }
        } else {
            // Null data also clears the placeholders, so rows bound afterwards get null cell data.
            placeholders = null;
        }

    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public static class ExcelRowHolder extends RecyclerView.ViewHolder {

        public final RecyclerView recyclerView;

        public ExcelRowHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView;
        }
    }

    public static class NestedRowAdapter<C> extends BaseHeaderFooterAdapter<C> {

        /**
         * The outer row index captured at bind time and passed to every delegate call.
         */
        public int position;

        public ItemAdapterDelegate callback;

        public NestedRowAdapter(Context context, int position, ItemAdapterDelegate
                callback) {
            super(context);
            this.position = position;
            this.callback = callback;
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int childPosition) {
            if (callback != null) {
                callback.bindItem(holder, childPosition, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
            if (callback != null) {
                return callback.onCreateHeaderViewHolder(parent, viewType);
            }
            return null;
        }

        @Override
        public int getItemViewType(int childPosition) {
            final int itemType = super.getItemViewType(childPosition);
            // For type 2, the delegate's span size for this cell is returned as the view type;
            // other types pass through unchanged.
            if (itemType == 2) {
                return callback.getSpanSize(childPosition, position);
            }
            return itemType;
        }

    }
}
