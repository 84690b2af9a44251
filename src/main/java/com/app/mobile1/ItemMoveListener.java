package com.app.mobile1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 实现该接口可以进行Item的新顺序完成监听
 */
public interface ItemMoveListener {
    /**
     * 选中Item并释放结束的回调
     */
    void onClear(RecyclerView.ViewHolder viewHolder);
    /**
     * 当拖拽Item达到新的位置时回调
     * @param dragged       拖拽的item
     * @param target        目标位置的item
     */
    boolean onMove(RecyclerView.ViewHolder dragged,RecyclerView.ViewHolder target);
}
