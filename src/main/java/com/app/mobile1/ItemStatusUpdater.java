package com.app.mobile1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Refreshes a list row whose match status changed; the new status goes along as the payload, so
 * the row can rebind just that part.
 */
public class ItemStatusUpdater {

    public final RecyclerView.Adapter<?> adapter;

    public ItemStatusUpdater(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void updateStatus(int position, int status) {
        adapter.notifyItemChanged(position, status);
    }
}
