/*
 * Supplies what an index-history screen needs through the IndexHistoryStrategy interface. It
 * provides a name and a title built from StringConstants.historyName, a MatchHistoryAdapter for a
 * given type, three win/draw/lose summary strings, and an inflated header view with home, score
 * and away labels.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.kqd.data.IndexHistoryData;
import com.fennevo.mobile.kqd.data.IndexHistoryItem;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MatchHistoryAdapter;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ViewIds4;

public class RQIndexHistoryStrategy implements IndexHistoryStrategy {

    @Override
    public String getName() {
        return StringConstants.historyName;
    }

    @Override
    public BaseQuickAdapter2<IndexHistoryItem, BaseViewHolder2> getAdapter(int type) {
        return new MatchHistoryAdapter(type);
    }

    @Override
    public String getTitle() {
        return "历史相同" + StringConstants.historyName;
    }

    @Override
    public String[] getMultTV03(IndexHistoryData data) {
        // Always returns three slots. With null data all three stay null; otherwise each slot is a
        // count followed by its label, so a win count of 5 gives "5" plus winLabel.
        String[] texts = new String[3];
        if (data != null) {
            texts[0] = data.getWin() + StringConstants.winLabel;
            texts[1] = data.getDraw() + StringConstants.drawLabel;
            texts[2] = data.getLose() + StringConstants.loseLabel;
        }
        return texts;
    }

    @Override
    public View getTitleView(Context context, ViewGroup parent, int type) {
        // Inflated with attachToRoot false, so the caller decides where to add the view; the type
        // argument is not used.
        View view = LayoutInflater.from(context).inflate(LayoutIds6.rqIndexHistoryHeader, parent, false);
        TextView scoreText = (TextView) view.findViewById(ViewIds4.scoreText);
        ((TextView) view.findViewById(ViewIds4.homeText)).setText(StringConstants.homeLabel);
        ((TextView) view.findViewById(ViewIds4.awayText)).setText(StringConstants.awayLabel);
        scoreText.setText("主队 比分 客队");

        return view;
    }
}
