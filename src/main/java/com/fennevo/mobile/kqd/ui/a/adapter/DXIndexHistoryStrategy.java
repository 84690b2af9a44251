/*
 * Provides the pieces of an index history screen for one strategy: a HistoryAdapter built from an
 * int, the win/draw/lose summary texts, the name and tab title, and an inflated title row with two
 * column labels and a home-score-away heading.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.kqd.data.IndexHistoryData;
import com.fennevo.mobile.kqd.data.IndexHistoryItem;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.HistoryAdapter;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.StringConstants;

public class DXIndexHistoryStrategy implements IndexHistoryStrategy {
    @Override
    public BaseQuickAdapter2<IndexHistoryItem, BaseViewHolder2> getAdapter(int i) {
        return new HistoryAdapter(i);
    }

    @Override
    public String[] getMultTV03(IndexHistoryData indexHistoryData) {
        // With null data the three slots stay null; otherwise each count is followed by its label.
        String[] strArr = new String[3];
        if (indexHistoryData != null) {
            strArr[0] = indexHistoryData.getWin() + StringConstants.winLabel;
            strArr[1] = indexHistoryData.getDraw() + StringConstants.drawLabel;
            strArr[2] = indexHistoryData.getLose() + StringConstants.loseLabel;
        }
        return strArr;
    }

    @Override
    public String getName() {
        return StringConstants.strategyName;
    }

    @Override
    public String getTitle() {
        return StringConstants.tabTitle;
    }

    @Override
    public View getTitleView(Context context, ViewGroup viewGroup, int i) {
        // The view is inflated with attachToRoot false, so viewGroup supplies only layout
        // parameters and the caller must add the view itself.
        View inflate = LayoutInflater.from(context).inflate(LayoutIds6.indexHistoryTitle, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(ViewIds4.titleView);
        ((TextView) inflate.findViewById(ViewIds4.firstColumn)).setText(StringConstants.columnLabelA);
        ((TextView) inflate.findViewById(ViewIds4.secondColumn)).setText(StringConstants.columnLabelB);
        textView.setText("主队 比分 客队");
        return inflate;
    }
}
