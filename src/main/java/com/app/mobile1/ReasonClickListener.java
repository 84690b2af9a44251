/*
 * Handles a tap on a report reason. Only when the adapter has an item listener does it colour the
 * text as pressed and post a DelayedClickRunnable 200 ms later on the same view, which restores
 * the colour and forwards the click; with no listener the tap does nothing.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.TextView;

/**
 * 举报用户原因点击事件
 */
public class ReasonClickListener implements View.OnClickListener {

    public final ReportReasonAdapter adapter;
    public final TextView textView;
    public final int position;

    public ReasonClickListener(ReportReasonAdapter adapter, TextView textView, int position) {
        this.adapter = adapter;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final BaseQuickAdapter2.OnItemClickListener onItemClickListener = this.adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            this.textView.setTextColor(this.textView.getResources().getColor(ColorIds.reason_text_pressed));
            this.textView.postDelayed(new DelayedClickRunnable(this, onItemClickListener, view), 200);
        }
    }
}
