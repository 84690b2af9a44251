/*
 * Drag-only ItemTouchHelper callback that reorders rows and restyles them during a drag.
 * Long-press start and swipe are both disabled, so a drag begins only when the owning
 * ItemTouchHelper is told to start one. Each accepted move is forwarded to the adapter if it
 * implements OnItemMoveListener. Holders that implement OnDragVHListener are told when they are
 * picked up and when they are released.
 */
package com.fennevo.mobile.baselib.widget.drag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Describe：Item的拖拽帮助类
 */

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * 当Item被拖动的时候
     */
    @Override
    public boolean onMove(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder source,
            RecyclerView.ViewHolder target) {
        // Only rows of the same view type may trade places; returning false means ItemTouchHelper
        // treats this target as not moved over.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter reorders its own data. With any other adapter the gesture is still reported
        // as a move, but no data changes.
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    /**
     * 当Item被滑动删除的时候
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        //do nothing
    }

    /**
     * Swipe is off and the swipe flags below are 0, so onSwiped is never reached.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs once the drag is over and the row has settled, so the holder restores its
        // normal look here.
        if (viewHolder instanceof OnDragVHListener) {
            OnDragVHListener dragVHListener = (OnDragVHListener) viewHolder;
            dragVHListener.onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);

    }

    /**
     * 当选中Item的时候（拖拽开始的时候）
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state arrives at the end of a drag, usually with a null holder, so selection
        // styling is applied only for active states.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                OnDragVHListener dragVHListener = (OnDragVHListener) viewHolder;
                dragVHListener.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags = 0;
        // Grids can drag in all four directions. Any other layout manager, including a horizontal
        // linear one or none at all, falls through to vertical-only dragging.
        if (manager instanceof GridLayoutManager
                || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
        // 设置拖拽方向和侧滑删除方向
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }


}
