/*
 * Shows each report reason as text and gives its TextView a ReasonClickListener carrying this
 * adapter and the bound position; null items are skipped.
 */
package com.app.mobile1;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

public class ReportReasonAdapter extends BaseQuickAdapter2<ReportAuthorReason, BaseViewHolder2> {


    public ReportReasonAdapter(@Nullable List<ReportAuthorReason> data) {
        super(LayoutIds5.item_report_reason, data);

    }

    @Override
    public void convert(BaseViewHolder2 baseViewHolder, ReportAuthorReason data, int position) {
        if (data == null) {
            return;
        }

        getData().size();
        final TextView textView = (TextView) baseViewHolder.getView(ReasonViewIds.reason_text);
        textView.setText(data.getReason());
        // A new listener on each bind keeps the position current when a view is reused for another
        // row.
        textView.setOnClickListener(new ReasonClickListener(this, textView, position));
    }
}
