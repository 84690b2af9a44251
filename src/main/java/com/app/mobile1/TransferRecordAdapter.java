/*
 * Binds each transfer record to a row: the type reason text, two team logos (fromTeamLogo and
 * teamLogo), the start date and the fee. A missing fee or an unusable start time shows "-".
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.widget.ImageView;

import com.fennevo.mobile.baselib.api.data.FootballPlayerTransferRecord;

public class TransferRecordAdapter extends BaseQuickAdapter2<FootballPlayerTransferRecord.RecordItem, BaseViewHolder2> {
    public TransferRecordAdapter() {
        // Starts with no data list.
        super(LayoutIds6.jd9, null);
    }

    @Override
    public void convert(BaseViewHolder2 helper, FootballPlayerTransferRecord.RecordItem item, int position) {
        helper.setText(ViewIds4.i2, item.getTypeReason());
        ImageLoader.loadCoverImage(this.mContext, item.fromTeamLogo, (ImageView) helper.getView(ViewIds4.d6b));
        helper.setText(ViewIds4.z, formatStartDate(item.startTime));
        ImageLoader.loadCoverImage(this.mContext, item.teamLogo, (ImageView) helper.getView(ViewIds4.d66));
        // For example, a fee of "12" shows "12m"; a null or empty fee shows "-".
        helper.setText(ViewIds4.y0, TextUtils.isEmpty(item.transferFee) ? "-" : item.transferFee + "m");
    }

    /**
     * Keeps the text before the first space, so "A B" gives "A". Null, empty or space-free input
     * gives "-". Input that starts with a space gives an empty string, because split's first
     * element is then empty.
     */
    public final String formatStartDate(String startTime) {
        if (TextUtils.isEmpty(startTime) || !startTime.contains(" ")) {
            return "-";
        }
        return startTime.split(" ")[0];
    }
}
