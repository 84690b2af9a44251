/*
 * Adapters implement this to move their data to an adapter position that ItemDragHelperCallback
 * reports.
 */
package com.fennevo.mobile.baselib.widget.drag;

public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
}
