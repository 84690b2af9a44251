/*
 * Binds rows of a host-versus-away statistics list, each with a host bar and value, a description,
 * and an away bar and value. Each bar takes its percent from the bean and uses the bean's own
 * start colour only when the percent is positive and the value text is not "0.0"; otherwise a
 * fixed hex colour is set.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.graphics.Color;

import com.fennevo.mobile.baselib.api.data.FootballHostAwayValueBean;
import com.fennevo.mobile.baselib.widget.PercentLineView;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds6;

public class FootballHostAwayTongJiAdapter extends BaseQuickAdapter2<FootballHostAwayValueBean, BaseViewHolder2> {
    public FootballHostAwayTongJiAdapter() {
        super(LayoutIds6.item_football_host_away_tongji);
    }

    @Override
    public void convert(BaseViewHolder2 helper, FootballHostAwayValueBean item, int position) {
        // Views are looked up on each bind, and the start colour is set in both cases, so a reused
        // row never keeps the previous item's colour.
        PercentLineView mLeftProgress = (PercentLineView) helper.itemView.findViewById(ViewIds4.host_progress);
        mLeftProgress.setPercent(item.getHostPercent());
        mLeftProgress.setStartColor(item.getHostPercent() > 0 && !"0.0".equalsIgnoreCase(item.getHostValue()) ? item.getStartColorLeft() : Color.parseColor("#f2f4f9"));
        helper.setText(ViewIds4.tv_host_value, item.getHostValue());
        helper.setText(ViewIds4.tv_des,  item.getDes());
        PercentLineView mRightProgress = (PercentLineView) helper.itemView.findViewById(ViewIds4.away_progress);
        mRightProgress.setPercent(item.getAwayPercent());
        mRightProgress.setStartColor(item.getAwayPercent() > 0 && !"0.0".equalsIgnoreCase(item.getAwayValue()) ? item.getStartColorRight() : Color.parseColor("#f2f4f9"));
        helper.setText(ViewIds4.tv_away_value, item.getAwayValue());
    }
}
