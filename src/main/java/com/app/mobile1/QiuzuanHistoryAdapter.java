/*
 * Binds one history row per ListBean: creation time, exchange amount, gain amount to two decimals
 * and a colored status text.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;

import java.text.DecimalFormat;
import java.util.List;

public class QiuzuanHistoryAdapter extends BaseQuickAdapter2<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean,BaseViewHolder2> {
    public QiuzuanHistoryAdapter(@Nullable List<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean> messageList) {
        super(LayoutIds.item_member_qiuzuan_history, messageList);
    }

    /**
     * Any exception while binding is caught and printed, so a failing item leaves its row partly
     * bound instead of breaking the list.
     */
    @Override
    public void convert(BaseViewHolder2 helper, MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean item, int position) {
        try {
            helper.setText(HistoryViewIds.tv_date, item.getCreateTime());
            helper.setText(HistoryViewIds.tv_qiupiao, ""+item.getExchangeAmount()+"");
            try{
                // Pattern 0.00 keeps two decimals, so a gain of 12.5 reads 12.50; if formatting
                // throws, the unformatted value is shown instead.
                DecimalFormat decimalFormat=new DecimalFormat("0.00");
                String qiuzuan=decimalFormat.format(item.getGainAmount());
                helper.setText(HistoryViewIds.tv_gold, ""+qiuzuan+"");
            }catch (Exception e){
                helper.setText(HistoryViewIds.tv_gold, ""+item.getGainAmount()+"");
            }

            TextView status = (TextView) helper.getView(HistoryViewIds.tv_status);
            int color;
            // Status 0 shows failure in red, 1 shows success in green, and every other value shows
            // the in-progress text in orange.
            if (item.getStatus() == 0) {
                helper.setText(HistoryViewIds.tv_status, "失败");
                color = Color.parseColor("#E43232");
            } else if (item.getStatus() == 1) {
                helper.setText(HistoryViewIds.tv_status, "成功");
                color = Color.parseColor("#77C48F");
            } else {
                helper.setText(HistoryViewIds.tv_status, StatusTexts.PROGRESS_PREFIX + "中");
                color = Color.parseColor("#FEAE2B");
            }
            status.setTextColor(color);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
