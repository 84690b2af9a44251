/*
 * Row holder for the draggable match tiles: it swaps its item view's background to a selected
 * drawable when ItemDragHelperCallback reports a drag start, and back to the static color_normal
 * value when the drag ends.
 */
package com.fennevo.mobile.baselib.widget.drag;

import android.view.View;

import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ResourceIds5;

public class DragViewHolder extends BaseViewHolder2 implements OnDragVHListener {
    private static int color_normal;

    public DragViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onItemFinish() {
        if (itemView != null) {
            itemView.setBackgroundColor(color_normal);
        }
    }

    @Override
    public void onItemSelected() {
        if (itemView != null) {
            itemView.setBackgroundResource(ResourceIds5.bg_drag_item_selected);
        }
    }
}
