/*
 * Contract for the parts of a RecyclerView adapter that vary by list. It covers creating and
 * binding header, item and footer holders, looking up the item type for a position, counting
 * headers, and choosing a grid span size for each view type out of the total span.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 等同于传统的 Adapter 的处理接口，仅仅一些通用的方法
 */
public interface ItemAdapterDelegate {

    int getItemType(int position);

    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    void bindItem(RecyclerView.ViewHolder holder, int position, int viewType);

    void bindHeader(RecyclerView.ViewHolder holder, int viewType);

    void bindFooter(RecyclerView.ViewHolder holder, int viewType);

    int getSpanSize(int viewType, int totalSpan);

    View getHeaderView();

    int getHeaderCount(int itemType);

    RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    void bindFooterView(RecyclerView.ViewHolder holder, int position);
}
