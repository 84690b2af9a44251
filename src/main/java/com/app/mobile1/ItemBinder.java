/*
 * Single-method callback that binds data into a RecyclerView holder at a position.
 */
package com.app.mobile1;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemBinder {

    /** 绑定 Item 数据 */
    void bindViewHolder(RecyclerView.ViewHolder holder, int position);
}
