/*
 * Binds one remittance record per row. The account is masked by maskAccount, the creation time is
 * cut at its last colon and the amount is divided by 100 and shown with a minus sign. The status
 * value picks both the label and the colour from two parallel arrays.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.RemittanceRecord;

import java.util.List;

public class RemittanceRecordAdapter extends BaseQuickAdapter2<RemittanceRecord.RecordsBean, BaseViewHolder2> {

    /**
     * Index i in both arrays describes the same status, so the arrays must keep the same length
     * and order.
     */
    public String[] orderStatusName = {"待审核", "已受理", "已完成"};
    public String[] orderStatusColor = {"#CB9A66", "#333333", "#89db89"};

    public RemittanceRecordAdapter(@Nullable List<RemittanceRecord.RecordsBean> datas) {
        super(LayoutRes3.item_remittance_record, datas);
    }

    @Override
    public void convert(BaseViewHolder2 helper, RemittanceRecord.RecordsBean item, int position) {
        if (item == null)
            return;
        helper.setText(ViewIds6.tv_remit_target, StringConstants.REMIT_TARGET_NAME + "到");
        helper.setText(ViewIds6.tv_account, maskAccount(item.getAccount()));
        // The time keeps everything before its last colon, for example "12:30:45" becomes "12:30";
        // an empty value is shown as it is.
        helper.setText(ViewIds6.tv_time, TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : item.getCreateTime().substring(0, item.getCreateTime().lastIndexOf(":")));
        helper.setText(ViewIds6.tv_money, "-" + (item.getMoney() / 100));
        try {
            // A status outside 0 to 2 throws here and is caught below, where the status text is
            // cleared for that row.
            helper.setText(ViewIds6.tv_status, orderStatusName[item.getStatus()]);
            helper.setTextColor(ViewIds6.tv_status, Color.parseColor(orderStatusColor[item.getStatus()]));
        } catch (Exception e) {
            helper.setText(ViewIds6.tv_status, "");
        }
    }

    public static String maskAccount(String account) {
        if (TextUtils.isEmpty(account))
            return "";
        // Keeps the first and last characters and replaces the rest with stars, for example
        // "abcdef" becomes "a****f"; values shorter than 3 characters come back unchanged.
        if (account.length() >= 3) {
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < account.length(); i++) {
                temp.append(i == 0 ? account.substring(0, 1) : (i == account.length() - 1 ? account.substring(account.length() - 1, account.length()) : "*"));
            }
            account = temp.toString();
        }
        return account;
    }

}
