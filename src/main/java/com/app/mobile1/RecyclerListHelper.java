/*
 * Sets up a RecyclerView to show a list through an inner adapter that delegates each item's
 * binding to the subclass. Subclasses supply the item, header and footer layouts and their binding
 * through abstract methods. On first use the constructor installs a horizontal layout manager and
 * a new adapter with an optional header and footer. On a view that already has an adapter, it only
 * swaps in the new data.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerListHelper<T> {
    public Context context;
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public ItemSource<T> dataSource;

    /**
     * The abstract methods are called from inside this constructor, before subclass field
     * initialisers run. Implementations must not depend on the subclass's own instance fields.
     */
    public RecyclerListHelper(RecyclerView recyclerView, List<T> list, ItemSource<T> dataSource) {
        this.recyclerView = recyclerView;
        context = recyclerView.getContext();
        this.dataSource = dataSource;
        // An existing adapter is assumed to be this helper's ItemAdapter. Its header and footer
        // are left unchanged, and only the list is replaced.
        if (recyclerView.getAdapter() != null) {
            adapter = ((ItemAdapter) recyclerView.getAdapter());
            adapter.setNewData(list);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ItemAdapter(getItemLayoutId(), list);
            // A layout id of 0 means no header; the same rule applies to the footer below.
            if (getHeaderLayoutId() != 0) {
                // The view is inflated with the RecyclerView as parent but not attached to it, so
                // its layout params fit the list. The adapter adds it afterwards.
                View view = LayoutInflater.from(context).inflate(getHeaderLayoutId(), recyclerView, false);
                bindHeader(view);
                if (view != null) {
                    adapter.addHeaderView(view);
                }
            }
            if (getFooterLayoutId() != 0) {
                // Existing footers are cleared first so the adapter ends up with only this one
                // footer.
                adapter.removeAllFooterView();

                View view = LayoutInflater.from(context).inflate(getFooterLayoutId(), recyclerView, false);
                bindFooter(view);
                if (view != null) {
                    // An index of -1 appends the footer, and horizontal orientation matches the
                    // list's horizontal layout manager.
                    adapter.addFooterView(view, -1, LinearLayout.HORIZONTAL);
                }
            }
            recyclerView.setAdapter(adapter);
        }
    }

    public abstract void convertItem(BaseViewHolder2 holder, T item, int position);

    public abstract int getItemLayoutId();

    public abstract int getHeaderLayoutId();

    public abstract int getFooterLayoutId();

    public abstract void bindHeader(View headerView);

    public abstract void bindFooter(View footerView);


    /**
     * The adapter is an inner class so that convert can reach the enclosing helper's convertItem
     * for each item.
     */
    public class ItemAdapter extends BaseQuickAdapter2<T, BaseViewHolder2> {

        public ItemAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder2 holder, T item, int position) {
            convertItem(holder, item, position);
        }
    }
}
