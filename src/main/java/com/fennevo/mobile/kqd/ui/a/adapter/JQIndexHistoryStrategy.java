/*
 * Corner-statistics strategy for the index history screen: it supplies the list adapter, the fixed
 * name and title, three win/draw/lose summary strings and an inflated header row for the history
 * table.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.HistoryAdapter;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ViewIds4;
import com.fennevo.mobile.kqd.data.IndexHistoryData;
import com.fennevo.mobile.kqd.data.IndexHistoryItem;

public class JQIndexHistoryStrategy implements IndexHistoryStrategy{
    @Override
    public BaseQuickAdapter2<IndexHistoryItem, BaseViewHolder2> getAdapter(int sportId) {
        return new HistoryAdapter(sportId);
    }

    @Override
    public String[] getMultTV03(IndexHistoryData historyData) {
        String[] multTV03 = new String[3];
        if (historyData != null) {
            multTV03[0] = historyData.getWin() + StringConstants.winSuffix;
            multTV03[1] = historyData.getDraw() + StringConstants.drawSuffix;
            multTV03[2] = historyData.getLose() + StringConstants.loseSuffix;
        }
        return multTV03;
    }

    @Override
    public String getName() {
        return "角球";
    }

    @Override
    public String getTitle() {
        return "历史相同角球";
    }

    @Override
    public View getTitleView(Context context, ViewGroup view, int length) {
        View titleView = LayoutInflater.from(context).inflate(LayoutIds6.layout_index_history_title, view, false);
        TextView tv03 = titleView.findViewById(ViewIds4.tv_match_title);
        ((TextView) titleView.findViewById(ViewIds4.tv_left_title)).setText(StringConstants.leftColumnTitle);
        ((TextView) titleView.findViewById(ViewIds4.tv_right_title)).setText(StringConstants.rightColumnTitle);
        tv03.setText("主队 比分 客队");
        return titleView;
    }
}
