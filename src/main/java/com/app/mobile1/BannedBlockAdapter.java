/*
 * Binds each CommunityBlockBean row in the banned-block list, showing its ban time trimmed to
 * minutes and its day count.
 */
package com.app.mobile1;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;

import java.util.List;

public class BannedBlockAdapter extends BaseQuickAdapter2<CommunityBlockBean, BaseViewHolder2> {
    public BannedBlockAdapter(@Nullable List<CommunityBlockBean> data) {
        super(LayoutRes4.item_banned_block, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, CommunityBlockBean item, int position) {
        TextView tvTime = helper.getView(ViewIds5.tv_banned_time);
        TextView tvDayNum = helper.getView(ViewIds5.tv_day_num);
        // The stored time is parsed with seconds and reformatted without them; if parsing or
        // formatting throws, the raw string is shown unchanged instead.
        try {
            tvTime.setText(DateFormatter.formatDate(DateFormatter.parseDate("yyyy-MM-dd HH:mm:ss", item.getBannedTime()), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
            tvTime.setText(item.getBannedTime());
        }
        // The count is concatenated with "天", so a day count of 3 shows "3天".
        tvDayNum.setText(item.getDayNum() + "天");
    }
}
