package com.app.mobile1;

import android.view.View;

public class ClickableItem extends BaseDialog<ClickableItem> {
    public interface OnItemClickListener {
        void onClick(View view, ClickableItem item);
    }

    public OnItemClickListener listener;

    public static ClickableItem create() {
        return new ClickableItem();
    }

    @Override
    public void onReset() {

    }

    /**
     * Forwards the click to listener; with no listener set, the click is ignored.
     */
    @Override
    public void onItemClick(View view, ClickableItem item) {
        if (this.listener != null) {
            listener.onClick(view, item);
        }
    }
}
