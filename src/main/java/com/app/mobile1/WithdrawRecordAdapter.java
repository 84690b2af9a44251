/*
 * Binds each withdrawal record to a list row. It sets the labels, the order number and the
 * creation time. It formats the amount from hundredths, and colors and labels the status from
 * QzWdStatus. A tap on the row's action button is forwarded to the adapter's item-child click
 * listener with the row position. A remark is shown only for failed withdrawals.
 */
package com.app.mobile1;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.QzWdStatus;
import com.fennevo.mobile.user.data.WdListBean;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter2<WdListBean.QzRecordsBean, BaseViewHolder2> {

    public WithdrawRecordAdapter(@Nullable List<WdListBean.QzRecordsBean> data) {
        super(UserRes.layout.item_withdraw_record, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, WdListBean.QzRecordsBean item, int position) {
        // Each label puts StringConstants.WITHDRAW_TEXT together with a fixed Chinese word, so the
        // labels follow that constant.
        helper.setText(UserRes.id.tv_order_no_label, StringConstants.WITHDRAW_TEXT + "单号");
        helper.setText(UserRes.id.tv_amount_label, StringConstants.WITHDRAW_TEXT + "金额");
        helper.setText(UserRes.id.tv_status_label, StringConstants.WITHDRAW_TEXT + "状态");
        helper.setText(UserRes.id.tv_coin_label, "球钻" + StringConstants.WITHDRAW_TEXT);
        helper.setText(UserRes.id.tv_order_no, item.getOrderNo());
        helper.setText(UserRes.id.tv_create_time, item.getCreateTime());
        TextView price = helper.getView(UserRes.id.tv_amount);
        try {
            // The amount is divided by 100 at scale 0, so "5000" gives "50". The result fills a
            // format that is rendered as HTML. If anything throws, the amount view is cleared.
            String coinStr = NumberUtils.divide(item.getAmount(), "100", 0);
            String format = String.format(ResourceUtils.getString(UserRes.string.withdraw_amount_format, coinStr));
            price.setText(Html.fromHtml(format));
        } catch (Exception ignored) {
            price.setText("");
        }
        TextView status = helper.getView(UserRes.id.tv_status);
        // The status arrives as a string and is parsed to an int before it is mapped to a
        // QzWdStatus, which gives the color and text.
        QzWdStatus qzWdStatus = QzWdStatus.getStatus(NumberUtils.parseInt(item.getStatus()));
        status.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), qzWdStatus.getColor()));
        status.setText(qzWdStatus.getText());
        helper.getView(UserRes.id.btn_item_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter, the clicked view and this row's position to the listener
                // registered on the adapter.
                getOnItemChildClickListener().onItemChildClick(WithdrawRecordAdapter.this, v, position);
            }
        });
        // Visibility is set in both branches, so a reused row view does not keep the remark state
        // of the record it showed before.
        boolean visable = qzWdStatus == QzWdStatus.FAILURE;
        if (visable) {
            helper.setText(UserRes.id.tv_remark, item.remark);
            helper.getView(UserRes.id.tv_remark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(UserRes.id.tv_remark).setVisibility(View.GONE);
        }
    }
}
