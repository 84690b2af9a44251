/*
 * Callbacks MatchDragAdapter fires to begin drags: long press outside edit mode, a timed press
 * inside it.
 */
package com.fennevo.mobile.baselib.widget.drag;

import com.app.mobile1.BaseViewHolder2;

public interface OnDragAdapterListener {
    void onLongPress(BaseViewHolder2 vh, int pos);
    void onPress(BaseViewHolder2 vh, int pos);
}
