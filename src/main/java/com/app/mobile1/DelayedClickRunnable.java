/*
 * Runs the delayed half of a reason tap, posted 200 ms after ReasonClickListener marks the text as
 * pressed: it first returns the text to its normal colour, then calls the adapter's item click
 * listener with the listener's adapter, the tapped view and the bound position.
 */
package com.app.mobile1;

import android.view.View;

/**
 * 供点击延时执行
 */
public class DelayedClickRunnable implements Runnable {
    /**
     * The ReasonClickListener that posted this; its adapter, text view and position
     * are used below.
     */
    public final ReasonClickListener reasonClickListener;
    public final BaseQuickAdapter2.OnItemClickListener onItemClickListener ;
    public final View view;

    public DelayedClickRunnable(ReasonClickListener reasonClickListener, BaseQuickAdapter2.OnItemClickListener onItemClickListener, View view) {
        this.reasonClickListener = reasonClickListener;
        this.onItemClickListener = onItemClickListener;
        this.view = view;
    }

    @Override
    public void run() {
        this.reasonClickListener.textView.setTextColor(this.reasonClickListener.textView.getResources().getColor(ColorIds.reason_text_normal));
        onItemClickListener.onItemClick(this.reasonClickListener.adapter, view, this.reasonClickListener.position);
    }
}
