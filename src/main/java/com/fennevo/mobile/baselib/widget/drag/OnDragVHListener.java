/*
 * Row holders implement this; ItemDragHelperCallback calls it when a drag starts and ends.
 */
package com.fennevo.mobile.baselib.widget.drag;

public interface OnDragVHListener {
    /**
     * Item被选中时候回调
     */
    void onItemSelected();

    /**
     * Item在拖拽或左滑动后松手时候回调
     */
    void onItemFinish();
}
