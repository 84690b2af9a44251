package com.app.mobile1;

import android.view.View;

/**
 * 供点击延时执行
 */
public class DelayedClickRunnable implements Runnable {
    /**
     * Despite its name, this holds the ReasonClickListener; its adapter, text view and position
     * are used below.
     */
    public final ReasonClickListener baseQuickAdapter2;
    public final BaseQuickAdapter2.OnItemClickListener onItemClickListener ;
    public final View view;

    public DelayedClickRunnable(ReasonClickListener baseQuickAdapter2, BaseQuickAdapter2.OnItemClickListener onItemClickListener, View view) {
        this.baseQuickAdapter2 = baseQuickAdapter2;
        this.onItemClickListener = onItemClickListener;
        this.view = view;
    }

    @Override
    public void run() {
        // The normal colour is restored before the item click is delivered, using the tapped view.
        this.baseQuickAdapter2.textView.setTextColor(this.baseQuickAdapter2.textView.getResources().getColor(ColorIds.reason_text_normal));
        onItemClickListener.onItemClick(this.baseQuickAdapter2.adapter, view, this.baseQuickAdapter2.position);
    }
}
