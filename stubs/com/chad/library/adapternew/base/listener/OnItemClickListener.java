/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's OnItemClickListener: told of a click on an
 * item, with the item's position in the adapter's data.
 */
package com.chad.library.adapternew.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
