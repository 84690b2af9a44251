/*
 * Binds odds log rows into the k5 layout: home and away values with their own text colours, the
 * return rate followed by a percent sign, and the update time as MM-dd HH:mm. A null item returns
 * before any view is set, so the recycled row keeps its previous content.
 */
package com.app.mobile1;

import android.widget.TextView;

import com.fennevo.mobile.kqd3.model.MatchOdsLogData;

// 赔率列表
public class MatchOdsLogAdapter extends BaseQuickAdapter2<MatchOdsLogData, BaseViewHolder2> {

    public MatchOdsLogAdapter() {
        super(LayoutRes2.k5);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchOdsLogData item, int position) {
        if (item == null) {
            return;
        }
        int itemPosition = helper.getAdapterPosition();


        TextView favorateHomeText = helper.getView(IdRes2.jsf);
        TextView favorateGuestText = helper.getView(IdRes2.jst);

        favorateHomeText.setTextColor(item.getHomeColorRes());
        favorateHomeText.setText(item.getHomeValue());

        favorateGuestText.setTextColor(item.getAwayColorRes());
        favorateGuestText.setText(item.getAwayValue());

        // 返还率
        helper.setText(IdRes2.jsa, item.getReBack() + "%");

        // 时间更新
        helper.setText(IdRes2.jsx, DateFormatter.format(item.getUpdateTime(), "MM-dd HH:mm"));

    }
}
